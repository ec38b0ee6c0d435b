/*
 * Runs as a lambda with one of four kinds. Kind 0 reveals the device-info content with staggered
 * animations, tints the root layout gray and requests a native ad. Kinds 1, 2 and the rest return
 * the activity's default ViewModel factory, ViewModelStore and default creation extras.
 */
package ui.deviceinfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.AdConfig
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import app.coroutines.ViewUtils
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.SpecItemBinding
import style.ThemeUtils

class DeviceInfoSetup(@JvmField val activity: DeviceInfoActivity, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Swaps the loading layout for the content and animates the spec items in.
                c_2.O((activity.binding.loadingLayout as LoadingLayoutBinding).root as ConstraintLayout)
                c_2.Q(activity.binding.contentLayout)
                val binding = activity.binding
                // Delays rise by 300 ms from 300 to 2100 for the first seven items, and the eighth
                // follows only 200 ms later, at 2300.
                ViewUtils.animateWithDelay((binding.firstSpecItem as SpecItemBinding).root, 300L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.secondSpecItem as SpecItemBinding).root, 600L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.thirdSpecItem as SpecItemBinding).root, 900L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.fourthSpecItem as SpecItemBinding).root, 1200L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.fifthSpecItem as SpecItemBinding).root, 1500L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.sixthSpecItem as SpecItemBinding).root, 1800L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.seventhSpecItem as SpecItemBinding).root, 2100L, activity.currentActivity())
                ViewUtils.animateWithDelay((binding.eighthSpecItem as SpecItemBinding).root, 2300L, activity.currentActivity())
                ThemeUtils.applyColor(
                    activity.currentActivity(),
                    ContextCompat.getColor(activity.currentActivity(), R.color.new_ui_gray),
                    activity.binding.rootLayout as ConstraintLayout
                )
                // The ad's type and enabled flag come from AdConfig, and the ad is placed in
                // adContainer under the DEVICE_INFO_NATIVE_ID key.
                activity.loadNativeAd(
                    AdConfig.nativeAdType,
                    "DEVICE_INFO_NATIVE_ID",
                    AdConfig.nativeAdEnabled,
                    activity.binding.adContainer
                )
                // Unit is returned because invoke must produce Any for every kind.
                Unit
            }
            // These three results are what androidx needs to build a ViewModel: a factory, a store
            // and creation extras.
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
