// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: the native-ad
// setting derived from the server settings; the stand-in settings hold none, so it answers null.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.j5_2;

public final class AppLovinNativeAdImpl {
    private AppLovinNativeAdImpl() {
    }

    public static Object p(j5_2 settings) {
        return null;
    }
}
