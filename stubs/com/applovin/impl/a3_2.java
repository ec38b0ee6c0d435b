// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: its settings-derived
// values; the stand-in settings hold none, so each answers null.
package com.applovin.impl;

public final class a3_2 {
    private a3_2() {
    }

    public static Object t(j5_2 settings) {
        return null;
    }

    public static Object u(j5_2 settings) {
        return null;
    }

    public static Object v(j5_2 settings) {
        return null;
    }

    public static Object w(j5_2 settings) {
        return null;
    }

    public static Object y(j5_2 settings) {
        return null;
    }
}
