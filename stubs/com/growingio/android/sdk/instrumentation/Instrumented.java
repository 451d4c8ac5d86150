// Stand-in for GrowingIO's marker of methods its auto-tracking hooks.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {}
