// Stand-in for the Vungle (Liftoff) ad SDK (com.vungle.ads), which Maven Central does not serve.
// It never starts: init reports an error at once on the main thread, and a load reports no fill.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd {
    private RewardedAdListener adListener;

    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(RewardedAdListener adListener) {
        this.adListener = adListener;
    }

    public void setUserId(String userId) {
    }

    public void load(String adMarkup) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(this, new VungleError(VungleAds.NO_FILL, "No fill."));
        }
    }
}
