/*
 * Declares the app's Android activity, inheriting all behavior from Capacitor's BridgeActivity.
 */
package com.dornelin.cfr;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
