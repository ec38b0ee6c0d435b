// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve.
// No native ad is ever shown here, so its click handler has nothing to do.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View clicked) {
    }
}
