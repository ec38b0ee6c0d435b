// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: a settings-derived
// value; the stand-in settings hold none, so it answers null.
package com.applovin.impl;

public final class m3_2 {
    private m3_2() {
    }

    public static Object h(j5_2 settings) {
        return null;
    }
}
