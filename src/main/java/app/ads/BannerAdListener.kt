/*
 * Handles the result of a banner ad request for a home fragment: a loaded ad is shown in the
 * container and stored on the host, while a failure clears and hides the container, unless the
 * host's activity is unusable, in which case the ad view is destroyed.
 */
package app.ads

import android.view.View
import android.widget.LinearLayout
import app.base.HomeFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val host: HomeFragment,
    val adView: AdView,
    val container: LinearLayout
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // A detached fragment has no activity. While the activity is missing, finishing,
        // destroyed or being recreated, the view is destroyed instead of attached.
        val activity = host.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) {
            adView.destroy()
        } else {
            // Clearing the host's reference keeps it from pointing at an ad that failed to load.
            host.bannerView = null
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val activity = host.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) {
            adView.destroy()
        } else {
            // Once the ad has loaded, this listener is replaced, so later callbacks from this ad
            // view no longer reach the branches above.
            adView.adListener = CacheFileType()
            host.bannerView = adView
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(host.bannerView!!)
        }
    }
}
