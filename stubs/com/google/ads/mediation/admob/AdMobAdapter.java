// Stand-in for the Google Mobile Ads SDK's AdMob adapter class, named only as the key of an ad
// request's network extras. The SDK is not served by Maven Central.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
