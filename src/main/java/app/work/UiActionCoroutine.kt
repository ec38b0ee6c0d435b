/*
 * Runs one boolean-driven UI step as a two-argument suspend lambda. create copies host and kind
 * into a fresh instance and stores the Boolean argument in flag; invoke builds that instance and
 * runs invokeSuspend at once. invokeSuspend then picks a branch by kind. Branches that need a
 * particular activity cast host to it, so host must fit the kind or the cast throws
 * ClassCastException. The branches also share process-wide values in AdConfig, notably
 * noInternetDialogShown. Kind 2 toggles it across calls so the no-internet dialog is shown once
 * until a true update resets it.
 */
package app.work

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import app.ads.AdConfig
import app.billing.ActivityUtils
import app.billing.NetworkSettingsClickListener
import app.cache.CacheDelegate
import app.cache.ChipGroupChangeListener
import app.coroutines.AlertDialogBuilder
import app.dispatch.DialogController
import app.fragment.effects.ActivityBinding
import app.function.PairTransform
import app.premium.PremiumClickRunnable
import app.provider.ActivityContext
import app.scan.ui.ContentBinding
import app.tasks.JunkCleanerAction
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import kotlin.coroutines.Continuation
import duplicates.DuplicatesCoroutine
import jobs.CoroutineLauncher
import lambda.SuspendLambda
import permissions.PermissionCallback
import runtime.ResultChecks
import workutils.ComponentToggler

/**
 * Reacts to a boolean update for the screen selected by [kind]: toggles the reschedule receiver,
 * shows the junk cleaner interstitial, shows or dismisses the no-internet dialog, refreshes the
 * premium screen, or starts the duplicate cleanup.
 */
internal class UiActionCoroutine(
    val host: Context,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), PairTransform, Function2<Any?, Any?, Any?> {

    /**
     * Holds the Boolean value given to create. It stays false until create sets it, and every
     * branch reads it.
     */
    var flag: Boolean = false

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): UiActionCoroutine {
        // A new instance is made for each call rather than reusing this one, and the given
        // completion becomes its continuation.
        val instance = UiActionCoroutine(host, completion as Continuation<Any?>, kind)
        // A null or non-Boolean value fails this cast.
        instance.flag = value as Boolean
        return instance
    }

    /**
     * p2 must be a Continuation<Any?>. The body runs at once, and Unit is returned whatever
     * invokeSuspend produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val instance = create(p1, p2 as Continuation<Any?>)
        (instance as UiActionCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        ResultChecks.throwOnFailure(result)
        val c = host
        when (kind) {
            0 -> {
                val g = flag
                // The receiver class and the flag are passed straight through, so both true and
                // false updates reach ComponentToggler.
                ComponentToggler.setEnabled(
                    c,
                    RescheduleReceiver::class.java,
                    g
                )
                return Unit
            }
            1 -> {
                val b = flag
                // Only a true update shows the interstitial; a false update does nothing.
                if (b) {
                    val activity = c as JunkCleanerActivity
                    val callback = JunkCleanerAction(activity, 6)
                    val selectedFiles = JunkCleanerActivity.selectedFiles
                    val isLoading = ActivityUtils.isLoading
                    // Both paths use the same key string and the same callback.
                    // AdConfig.useCachedInterstitial chooses between two routes: showing through a
                    // CacheDelegate listener, or loading and then showing through a
                    // ChipGroupChangeListener.
                    if (AdConfig.useCachedInterstitial) {
                        val adRequestHelper = activity.adsManager()
                        val screenName = activity.screenName
                        val keyName = AdConfig.interstitialKeyName
                        val listener = CacheDelegate(callback, 4)
                        adRequestHelper.showInterstitial("JUNK_CLEANER_RESULT_INTERSTITIAL_KEY", activity, keyName, listener)
                    } else {
                        val adRequestHelper = activity.adsManager()
                        val screenName = activity.screenName
                        val keyName = AdConfig.interstitialKeyName
                        val listener = ChipGroupChangeListener(callback, 4)
                        adRequestHelper.loadAndShowInterstitial("JUNK_CLEANER_RESULT_INTERSTITIAL_KEY", activity, keyName, listener)
                    }
                }
                return Unit
            }
            2 -> {
                val b = flag
                val baseActivity = c as ActivityContext
                val name = baseActivity.activityName
                // On these three screens the dialog is never shown. Instead, an active
                // connectionJob is cancelled, and any exception from that is printed and ignored.
                val skip = name == "SplashActivity" ||
                        name == "PremiumActivity" ||
                        name == "AgreeActivity"
                if (skip) {
                    val job = baseActivity.connectionJob
                    if (job != null) {
                        try {
                            if (job.isActive) job.cancel(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else if (b) {
                    // A true update dismisses a showing dialog, but only while the activity is
                    // neither finishing nor destroyed. Any exception during dismissal is
                    // swallowed.
                    val toast = baseActivity.dialogUtils
                    try {
                        val dlg = toast.callback
                        if (dlg != null && dlg.isShowing) {
                            if (!baseActivity.isFinishing) {
                                if (!baseActivity.isDestroyed) {
                                    dlg.dismiss()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Resetting the shared flag lets the next false update show the dialog again.
                    AdConfig.noInternetDialogShown = false
                    // Consent is requested again only when all four conditions hold: the reconnect
                    // option is on, the user is not premium, consent does not yet allow ads, and
                    // ads are enabled in settings.
                    if (AdConfig.requestConsentOnReconnect && !baseActivity.getPremiumHelper()
                            .isPremium() && !baseActivity.getConsentManager().consentInformation.canRequestAds() && baseActivity.getAdsSettings().isEnabled()
                    ) {
                        val consent = baseActivity.getConsentManager()
                        consent.requestConsent(baseActivity, PermissionCallback(baseActivity, 18))
                    }

                } else if (!AdConfig.noInternetDialogShown) {
                    // The flag is set before the dialog check. A false update while a live dialog
                    // is already showing therefore builds nothing, and later false updates are
                    // skipped until a true one resets the flag. Example: a false update shows the
                    // dialog, a second false does nothing, a true dismisses it, and the next false
                    // shows it again.
                    AdConfig.noInternetDialogShown = true
                    val toastMgr = baseActivity.dialogUtils
                    val dialog = toastMgr.callback
                    if (dialog == null || !dialog.isShowing || baseActivity.isFinishing || baseActivity.isDestroyed) {
                        val inflater = baseActivity.layoutInflater
                        val layoutRes = R.layout.dialog_no_internet_main
                        val parent: ViewGroup? = null
                        // Inflated with no parent and attachToRoot false, so the view stays
                        // unattached until the dialog takes it as its content.
                        val dialogView = inflater.inflate(layoutRes, parent, false)
                        // Id of the first required child view that is checked; reported if it is missing
                        var missingId = R.id.btn_mobile_data
                        val btnMobileData = com.bumptech.glide.f_2.i(R.id.btn_mobile_data, dialogView) as AppCompatButton?
                        if (btnMobileData != null) {
                            // missingId moves ahead before each lookup, so when a lookup returns
                            // null it still names that view. For example, a missing img_cross
                            // leaves missingId at R.id.img_cross.
                            missingId = R.id.btn_wifi
                            val btnWifi = com.bumptech.glide.f_2.i(R.id.btn_wifi, dialogView) as AppCompatButton?
                            if (btnWifi != null) {
                                missingId = R.id.img_cross
                                val imgCross = com.bumptech.glide.f_2.i(R.id.img_cross, dialogView) as ImageView?
                                if (imgCross != null) {
                                    missingId = R.id.ly_buttons
                                    val lyButtons = com.bumptech.glide.f_2.i(R.id.ly_buttons, dialogView) as LinearLayout?
                                    if (lyButtons != null) {
                                        missingId = R.id.tv_msg
                                        val tvMsg = com.bumptech.glide.f_2.i(R.id.tv_msg, dialogView) as TextView?
                                        if (tvMsg != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = com.bumptech.glide.f_2.i(R.id.tv_title, dialogView) as TextView?
                                            if (tvTitle != null) {
                                                // The root is cast to CardView only after all six
                                                // child views have been found.
                                                val rootView = dialogView as CardView
                                                val builder = AlertDialogBuilder(baseActivity)
                                                val controller = builder.controller as DialogController
                                                controller.contentView = rootView
                                                val newDialog = builder.create()
                                                // The dialog is stored in the shared dialogUtils
                                                // holder before it is shown. The true-update branch
                                                // later reads this holder to dismiss it.
                                                toastMgr.callback = newDialog
                                                val window = newDialog.window
                                                if (window != null) {
                                                    // ColorDrawable(0) is fully transparent, so only the
                                                    // CardView's own background is visible.
                                                    val transparent = ColorDrawable(0)
                                                    window.setBackgroundDrawable(transparent)
                                                }
                                                newDialog.setCancelable(true)
                                                newDialog.setCanceledOnTouchOutside(true)
                                                // Both buttons use the same listener class, with
                                                // selector 0 for the Wi-Fi button and 1 for the
                                                // mobile-data button.
                                                val wifiListener = NetworkSettingsClickListener(toastMgr, baseActivity, 0)
                                                btnWifi.setOnClickListener(wifiListener)
                                                val dataListener = NetworkSettingsClickListener(toastMgr, baseActivity, 1)
                                                btnMobileData.setOnClickListener(dataListener)
                                                try {
                                                    val d2 = toastMgr.callback
                                                    // The activity and dialog state are checked again
                                                    // just before show(), and any exception from showing
                                                    // is swallowed.
                                                    val shouldShow = d2 != null && !d2.isShowing &&
                                                            !baseActivity.isFinishing && !baseActivity.isDestroyed
                                                    if (shouldShow) {
                                                        d2!!.show()
                                                    }
                                                } catch (e: Exception) {
                                                }
                                                // Returning here means the throw below is reached
                                                // only when a required view is missing.
                                                return Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val resourceName = dialogView.resources.getResourceName(missingId)
                        // The message carries the full resource name of the first missing view.
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                return Unit
            }
            3 -> {
                val b = flag
                // Only a true update acts on the premium screen.
                if (b) {
                    val activity = c as PremiumActivity
                    val runnable = PremiumClickRunnable(activity, 1)
                    // runOnUiThread runs the runnable at once when already on the main thread, and
                    // posts it otherwise.
                    activity.runOnUiThread(runnable)
                }
                return Unit
            }
            else -> {
                // Kind 4 and every other unmatched value land here. host is cast before flag is
                // checked, so a wrong host type fails even on a false update.
                val activity = c as ShowDuplicatesActivity
                val b = flag
                if (b) {
                    val binding = activity.binding
                    val secondAnim = binding.secondText as ContentBinding
                    com.bumptech.glide.c_2.O(secondAnim.root)
                    val binding1 = activity.binding
                    val selectedDialog = binding1.firstText as ActivityBinding
                    val constraintLayout = selectedDialog.rootView as ConstraintLayout
                    com.bumptech.glide.c_2.Q(constraintLayout)
                    // isCleaning is set before the cleanup coroutine starts. The launch uses the
                    // activity's lifecycleScope, so the job is cancelled when the activity is
                    // destroyed.
                    activity.isCleaning = true
                    val lifecycleScope = activity.lifecycleScope
                    CoroutineLauncher.launch(lifecycleScope, null, null, DuplicatesCoroutine(activity, null, 1), 3)
                }
                return Unit
            }
        }
    }
}
