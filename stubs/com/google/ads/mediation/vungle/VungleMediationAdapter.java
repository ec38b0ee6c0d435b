// Stand-in for Google's Vungle mediation adapter, which Maven Central does not serve. Its rewarded
// load ends in the load callback's failure, as the Vungle stand-in fills no ad.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

/**
 * Keeps the load callback, user id, config and rewarded ad behind static accessors, and passes a
 * Vungle load failure to the callback as an AdError.
 */
public class VungleMediationAdapter implements RewardedAdListener {
    public static final String TAG = "VungleMediationAdapter";
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.vungle";

    private final AdConfig adConfig = new AdConfig();
    private final MediationAdLoadCallback<?, ?> loadCallback;
    private final String userId;
    private RewardedAd rewardedAd;

    public VungleMediationAdapter(MediationAdLoadCallback<?, ?> loadCallback, String userId) {
        this.loadCallback = loadCallback;
        this.userId = userId;
    }

    public static AdConfig a(VungleMediationAdapter adapter) {
        return adapter.adConfig;
    }

    public static MediationAdLoadCallback<?, ?> b(VungleMediationAdapter adapter) {
        return adapter.loadCallback;
    }

    public static RewardedAd c(VungleMediationAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String d(VungleMediationAdapter adapter) {
        return adapter.userId;
    }

    public static void f(VungleMediationAdapter adapter, RewardedAd ad) {
        adapter.rewardedAd = ad;
    }

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getMessage(), ERROR_DOMAIN);
    }

    @Override
    public void onAdFailedToLoad(RewardedAd ad, VungleError error) {
        loadCallback.onFailure(getAdError(error));
    }
}
