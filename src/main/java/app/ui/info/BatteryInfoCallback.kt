/*
 * Runs one of four actions for BatteryInfoActivity, chosen by kind. Kind 0 reveals the screen: it
 * renders the held state, sets the status bar, binds the native ad and staggers the card and
 * footer animations. Kinds 1, 2 and the rest return the activity's view model factory, store and
 * creation extras. InfoActivityAnimListener builds it with kind 0 and hands it to
 * runAfterInterstitial, so the reveal runs only through that call.
 */
package app.ui.info

import ads.AdConfig
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.billing.ActivityUtils
import app.coroutines.ViewUtils
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity

class BatteryInfoCallback(
    val activity: BatteryInfoActivity,
    private val kind: Int,
) : () -> Any? {

    // kind 0 reveals the screen content; the others supply the view model factory, store and extras
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                com.bumptech.glide.c_2.O(activity.binding.header.root)
                // Renders whatever state the view model already holds when this runs, so the
                // screen matches current data even if no new state arrives.
                activity.binding.showState(activity, activity.viewModel.state.value)
                com.bumptech.glide.c_2.Q(activity.binding.toolbar)
                ActivityUtils.setStatusBarLight(
                    activity.activity,
                    ContextCompat.getColor(activity.activity, R.color.theme_white),
                    activity.binding.statusBar
                )

                // The same batteryInfoNativeEnable flag also picks the footer animation below.
                activity.bindAd(
                    AdConfig.nativeAdId,
                    "BATTERY_INFO_NATIVE_ID",
                    AdConfig.batteryInfoNativeEnable,
                    activity.binding.adContainer
                )

                // The cards slide in 200 ms apart, at 200, 400 and 600 ms, from first to third.
                ViewUtils.slideInAfterDelay(
                    activity.binding.firstCard,
                    200,
                    activity
                )
                ViewUtils.slideInAfterDelay(
                    activity.binding.secondCard,
                    400,
                    activity
                )
                ViewUtils.slideInAfterDelay(
                    activity.binding.thirdCard,
                    600,
                    activity
                )

                // With the ad enabled, the footer fades in after a 2000 ms startOffset; otherwise
                // fadeInAfterDelay waits 3200 ms, well after the third card's 600 ms.
                if (AdConfig.batteryInfoNativeEnable) {
                    val footer = activity.binding.footer
                    val context = activity.activity
                    com.bumptech.glide.c_2.Q(footer)
                    footer.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.fade_in
                        ).apply {
                            startOffset =
                                2000
                        })
                } else {
                    ViewUtils.fadeInAfterDelay(
                        activity.binding.footer,
                        3200,
                        activity.activity
                    )
                }
                // Unit gives kind 0 a value, so the when still yields Any?.
                Unit
            }
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
