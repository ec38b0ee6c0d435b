// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
