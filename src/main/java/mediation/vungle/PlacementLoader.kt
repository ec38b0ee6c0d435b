/*
 * An InitListener that, once the ad SDK is ready, creates a RewardedAd for the placement, sets the
 * adapter as its ad listener, sets a user ID when one exists and starts loading; on failure it
 * logs and forwards the error.
 */
package mediation.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

class PlacementLoader(
    val adapter: VungleMediationAdapter,
    val context: Context,
    val placementId: String
) : InitListener {

    override fun onInitializeSuccess() {

        val adConfig = VungleMediationAdapter.a(adapter)
        VungleMediationAdapter.f(
            adapter,
            RewardedAd(context, placementId, adConfig)
        )

        VungleMediationAdapter.c(adapter).setAdListener(adapter)

        // setUserId is skipped when d(adapter) is null or empty, since TextUtils.isEmpty treats
        // both alike.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }


        VungleMediationAdapter.c(adapter).load(null)
    }

    override fun onInitializeFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
