// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: ad settings derived
// from the server settings; the stand-in settings hold none, so each answers null.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.j5_2;

public final class b_2 {
    private b_2() {
    }

    public static Object E(j5_2 settings) {
        return null;
    }

    public static Object p(j5_2 settings) {
        return null;
    }

    public static Object t(j5_2 settings) {
        return null;
    }
}
