# Builds the app and runs its test under Robolectric.
set -e
b=build
npm i --prefix $b @capacitor/android@6.2.1
c=$b/node_modules/@capacitor/android/capacitor/src/main
for a in androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar androidx.webkit:webkit:1.12.1:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:android-all:14-robolectric-10818077:jar org.robolectric:robolectric:4.18.1:jar junit:junit:4.13.2:jar; do
  IFS=: read g i v t <<<$a
  d+="<dependency><groupId>$g</groupId><artifactId>$i</artifactId><version>$v</version><type>$t</type></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>$d</dependencies></project>" >$b/pom.xml
mvn -q -f $b/pom.xml dependency:copy-dependencies
l=$b/target/dependency
for f in $l/*.aar; do unzip -qo $f -d ${f%.aar}; done
sed -i 's/<id /<item type="id" /' $l/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $l/android-all* -S src/main/res -S $c/res $(printf " -S %s" $l/*/res) -A src/main/assets -A $c/assets -F $b/app.apk -J $l -m --custom-package com.getcapacitor.android --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $l/*/AndroidManifest.xml | paste -sd:)
p=$b/c:src/test/resources:$(ls $l/*.jar $l/*/classes.jar | paste -sd:)
javac -d $b/c -cp $p $(find src $c/java $l -name *.java)
java -cp $p org.junit.runner.JUnitCore com.dornelin.cfr.MainActivityTest
