// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve. It fills no ad: every load reports "no fill" on the main thread, so each screen goes on.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The height of an adaptive banner is chosen by the SDK when it serves one. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, AUTO_HEIGHT);
    }
}
