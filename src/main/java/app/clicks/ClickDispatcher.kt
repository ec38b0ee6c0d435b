/*
 * Routes a click to one of 29 actions, picked by `kind` and applied to `target`. One listener
 * class serves ad-SDK components, list view holders, activities and fragments. Each branch casts
 * `target` to the type it expects and either hands off to that type's own handler or changes views
 * and selection state itself. The `kind` value given at construction must match the runtime type
 * of `target`. A mismatch throws ClassCastException only when the click happens, not when the
 * listener is made.
 */
package app.clicks

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.w0_2
import app.ads.AdConfig
import app.analytics.AnalyticsHolder
import app.billing.ActivityUtils
import app.compat.ColorResources
import app.coroutines.CoroutineLauncher
import app.data.ItemRepository
import app.dispatchers.IoDispatcher
import app.media.adapter.DuplicateGroupViewHolder
import app.notifications.BlockerRefreshCoroutine
import app.notifications.NotificationAppsFragment
import app.notifications.NotificationHideFragment
import app.scan.ui.CleanAnimBinding
import app.scan.ui.ItemBinding
import app.tasks.BackgroundTask
import app.textinput.ClearTextHandler
import app.textinput.FeatureViewHolder
import app.textinput.IconClickHandler
import app.ui.adapter.MediaViewHolder
import app.ui2.ToolsFragment
import app.vault2.MileZaHomeFragment
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.p_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.us
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import lockscreen.SecurityQuestionFragment

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Runs one branch per click and returns nothing. Any `kind` outside 0..28, including negative
     * values, reaches the final else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> ComponentWebView.a(target as ComponentWebView, view)
            1 -> {
                val activity = target as JunkCleanerActivity
                // The activity's click handler is its onClick(View).
                activity.onClick(view)
            }
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            3 -> TTWebsiteActivity.b(target as TTWebsiteActivity, view)
            4 -> us.a(target as us, view)
            // Only this branch ignores the clicked view and calls `c()` on the target with no
            // arguments.
            5 -> (target as p_2).c()
            6 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            7 -> SoundImageView.b(target as SoundImageView, view)
            8 -> com.vungle.ads.internal.ui.view.p_2.a(target as com.vungle.ads.internal.ui.view.p_2, view)
            9 -> {
                // Flips the holder's checkbox, so a click anywhere on the bound view acts like
                // tapping the box itself.
                val checkBox = (target as MediaViewHolder).binding.checkBox as AppCompatCheckBox
                checkBox.isChecked = !checkBox.isChecked
            }
            10 -> {
                val holder = target as DuplicateGroupViewHolder
                val currentSet = holder.currentSet
                val items = currentSet.duplicateFiles
                // Select all when at least one file is unselected, otherwise deselect all
                val selectAll = items.any { !it.isSelectedForGetSize }
                // Example: if two of three files are selected, `selectAll` is true and all three
                // become selected. If all three are selected, all become unselected. An empty list
                // gives false, so nothing changes, but the three refresh calls below still run.
                holder.currentSet.duplicateFiles.forEach {
                    it.isSelectedForGetSize = selectAll
                }
                // Redraws the child list first, then the group's own check state, then asks the
                // parent adapter to refresh, so each level reads flags already updated above.
                holder.childAdapter.notifyDataSetChanged()
                holder.updateSetCheck()
                holder.parentAdapter.refreshSelection()
            }
            11 -> {
                val activity = target as LanguageActivity
                // Coming from the splash screen, the activity's own interstitial-then-finish path
                // is used. Otherwise the ad helper shows the interstitial under the apply key,
                // with the default config and a new ItemRepository.
                if (activity.fromSplash) {
                    activity.showInterstitialThenFinish(true)
                } else {
                    activity.adHelper().showInterstitial("LANGUAGE_APPLY_INTERSTITIAL_KEY", activity.activityContext(), AdConfig.DEFAULT_INTERSTITIAL, ItemRepository(activity, 29))
                }
            }
            12 -> (target as MileZaHomeFragment).fragmentReplace.onClear()
            13 -> {
                val fragment = target as NotificationAppsFragment
                // Starts a BackgroundTask tied to the fragment through `w0_2.f`, with the integers
                // passed exactly as given.
                CoroutineLauncher.launch(w0_2.f(fragment), null, null, BackgroundTask(fragment, null, 12), 3)
            }
            14 -> {
                val fragment = target as NotificationHideFragment
                // With no listener attached, the UI steps are skipped, but the coroutine launch
                // below still runs.
                fragment.listener?.let { listener ->
                    val activity = listener as NotificationBlockerActivity
                    // Clears the shared loading flag, passes the card layout to `c_2.O` and the
                    // status view root to `c_2.Q`, then sets the status bar colour from
                    // `R.color.white` using the info container.
                    ActivityUtils.isLoading = false
                    c_2.O(activity.binding.cardLayout)
                    c_2.Q((activity.binding.statusView as CleanAnimBinding).root)
                    ActivityUtils.setStatusBarLight(
                        activity.activityContext(),
                        ColorResources.getColor(activity.activityContext(), R.color.white),
                        activity.binding.infoContainer as ConstraintLayout
                    )
                }
                // Starts BlockerRefreshCoroutine on IoDispatcher.instance, tied to the fragment
                // through `w0_2.f`.
                CoroutineLauncher.launch(
                    w0_2.f(fragment),
                    IoDispatcher.instance,
                    null,
                    BlockerRefreshCoroutine(fragment, null),
                    2
                )
            }
            15 -> {
                val fragment = target as ClearTextHandler
                // If the field is null, nothing happens, and `onInputChanged` is not called
                // either.
                fragment.editText?.let {
                    it.text?.clear()
                    fragment.onInputChanged()
                }
            }
            16 -> (target as IconClickHandler).handleClick()
            17 -> {
                val fragment = target as FeatureViewHolder
                fragment.inputField?.let { field ->
                    val selection = field.selectionEnd
                    // Toggles masking. A password transformation is removed to show plain text,
                    // and any other state gets the password transformation.
                    if (fragment.inputField?.transformationMethod is PasswordTransformationMethod) {
                        fragment.inputField?.transformationMethod = null
                    } else {
                        fragment.inputField?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // `selectionEnd` is -1 when there is no selection, and that value is not
                    // passed to `setSelection`.
                    if (selection >= 0) {
                        fragment.inputField?.setSelection(selection)
                    }
                    fragment.onInputChanged()
                }
            }
            18 -> (target as SecurityQuestionFragment).listener?.onClear()
            19 -> {
                val item = target as ItemBinding
                val right = item.lyQuestionsList
                val drop = item.mediaView as ImageView
                val left = item.lyAnswer
                // Swaps the two views. If the question list is visible, it goes to `c_2.O`, the
                // answer goes to `c_2.Q` and the down-arrow icon is set. Otherwise the calls are
                // reversed and the up-arrow icon is set.
                if (right.visibility == View.VISIBLE) {
                    c_2.O(right); c_2.Q(left)
                    drop.setImageResource(R.drawable.ic_edt_drop_down)
                } else {
                    c_2.Q(right); c_2.O(left)
                    drop.setImageResource(R.drawable.ic_edt_drop_up)
                }
            }
            20 -> {
                val fragment = target as ToolsFragment
                try {
                    // Creates the shared analytics instance on first use, but only when the
                    // application context is non-null.
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        MyApplication.applicationContext?.let {
                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                        }
                    }
                    val name = "Premium_Click_From_Tools".trim()
                    // If the instance is still null, `!!` throws NullPointerException. The catch
                    // below swallows it along with any logging error.
                    AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), name)
                } catch (ignored: Exception) {
                }
                // Sits outside the try, so the premium screen opens even when logging fails.
                fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
            }
            21 -> ComponentButton.a(target as ComponentButton, view)
            22 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            23 -> ComponentGridView.a(target as ComponentGridView, view)
            24 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            25 -> ComponentImageView.a(target as ComponentImageView, view)
            26 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            27 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            // Kinds 21 to 28 hand the click to the static `a` of the matching component class.
            // Every other value goes to ComponentRelativeLayout.
            28 -> ComponentListView.a(target as ComponentListView, view)
            else -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
        }
    }
}
