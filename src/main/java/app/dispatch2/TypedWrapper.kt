/*
 * Wraps one target object, chosen at construction, behind many unrelated callback interfaces:
 * content info, Play Billing dialog results, WebView boundary factories, Crashlytics report
 * sending, pager accessibility, pattern-lock input, tool clicks, ad close events and push-message
 * parameters. The tag field records which role the instance plays, and the target field holds the
 * object that role works on. Most methods cast target to the one type they expect, so calling a
 * method that does not match the construction throws a cast or null-pointer exception. The
 * notification helpers chain through getParam, which every typed reader and resolveLocalizedString
 * use to read the Bundle target.
 */
package app.dispatch2

import android.app.UiModeManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView

import androidx.viewpager2.widget.ViewPager2

import accessibility.ViewCommand
import actions.PatternAction
import androidx.activity.result.ActivityResult
import activityresult.ResultCallback
import adconfig.AdIds
import adevents.AdEventListener
import ads.AdCloseListener
import analytics.AnalyticsHolder
import boundary.BoundaryReflection
import category.CategoryValues
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import crash.ReportController
import crash.ReportTask
import device.UiModeHolder
import enums.EnumOrdinals
import ads.PatternListener
import inputcontent.ContentUriInfo
import legacy.ContentUriHolder
import me.ToolClickListener
import measurement.CategorySwitch
import measurement.GeometryJson
import pager.PagerAccessibility
import patternlock.PatternMode
import patternlock.PatternStage
import runnables.MainThreadRunnable
import settings.AppSettings
import supply.ValueSupplier
import tools.ToolItem
import app.ui2.ToolsFragment
import values.ValueHolder
import app.lock.viewmodel.PatternLockViewModel
import webcompat.WebViewFactory

import java.util.ArrayList
import java.util.MissingFormatArgumentException

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * No method checks tag before casting target, so callers may only invoke the interface that
 * matches the constructor used. Only toString and onAdClosed branch on tag.
 */
class TypedWrapper : ContentCompat, SuccessContinuation<Any?, Void?>, ValueSupplier, PatternListener, ViewCommand,
    ToolClickListener, AdCloseListener, WebViewFactory, ResultCallback, AdEventListener {
    override fun getData(): Any? {
        // Throws if target is null or is not a ValueHolder.
        return (target as ValueHolder).value
    }

    override fun handleDialogResult(o: Any) {
        // Handles the alternative-billing-only dialog result in four steps: it parses a billing
        // response from the returned intent, forwards the code and extras to the receiver taken
        // from the activity's launch intent, logs when either code signals failure, and finishes
        // the activity on every path.
        val activity = target as ProxyBillingActivityV2
        val obj = o as ActivityResult
        // The result intent may be null; the safe call below then passes null extras to the
        // receiver.
        val alternativeBillingOnlyReportingDetails = obj.data
        // Billing 7.1.1 names its BillingHelper intent-parse and log helpers zze.zzf / zze.zzl.
        val responseCodeFromIntent = zze.zzf(alternativeBillingOnlyReportingDetails, "ProxyBillingActivityV2")
        // The library keeps the receiver from its launch intent in a private field; read that extra.
        val resultReceiver: ResultReceiver? = activity.intent.getParcelableExtra("alternative_billing_only_dialog_result_receiver")
        // The send is skipped when the launch intent carries no receiver. It runs before the
        // failure check, so the receiver gets the code whether or not the dialog succeeded.
        resultReceiver?.send(responseCodeFromIntent.responseCode, alternativeBillingOnlyReportingDetails?.extras)
        // -1 is Activity.RESULT_OK and 0 is the billing OK response. A cancelled dialog whose
        // response code is 0 still logs, because either condition alone triggers the log.
        if (obj.resultCode != -1 || responseCodeFromIntent.responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode ${obj.resultCode} and billing's responseCode: ${responseCodeFromIntent.responseCode}"
            )
        }
        // Finish comes last, so the receiver is already notified before the activity goes away.
        activity.finish()
    }

    override fun getContentInfo(): ContentInfo {
        // Returns the platform ContentInfo unchanged; this is valid for tag 0, built by the
        // ContentInfo constructor.
        return target as ContentInfo
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        // The factory returns an untyped object across the WebView support boundary. It goes
        // through BoundaryReflection.castTo and then a Kotlin cast to reach the provider
        // interface.
        val wh = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            wh.createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun then(o: Any?): Task<Void?> {
        // Runs after the settings task succeeds. Null settings gives an already-completed task so
        // the chain does not fail. Otherwise the returned task completes once both pending-report
        // sending and reportManager.sendReports finish.
        val settings = o as AppSettings?
        val staticMethod = (target as ReportTask).controller
        return if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            Tasks.forResult(null)
        } else Tasks.whenAll(
            ReportController.sendPending(staticMethod),
            staticMethod.reportManager.sendReports(null, staticMethod.worker.executor)
        )
    }

    override fun getSource(): Int {
        // This getter and the two below read straight through to the platform ContentInfo, a class
        // added in API 31, so the target must be one.
        return (target as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun advanceToNextPage(view: View): Boolean {
        // Casting the argument throws if the view is not a ViewPager2.
        val viewPager2: ViewPager2 = view as ViewPager2
        val host = target as PagerAccessibility
        // The next index comes from the view passed in, while the move is applied to the host's
        // own pager. For example, currentItem 2 requests item 3. No upper bound is checked here.
        val nextItem = viewPager2.currentItem + 1
        val stickyHeaderLayoutManager = host.viewPager as ViewPager2
        // The page change is made only when the pager's r flag is set.
        if (stickyHeaderLayoutManager.r) {
            stickyHeaderLayoutManager.c(nextItem)
        }
        // Reports the action as handled even when no page change was made.
        return true
    }

    // Applies a drawn pattern to the lock state; patterns shorter than four dots are rejected.
    override fun canSelect(list: ArrayList<*>): Boolean {
        // Branches on the ordinals of the mode and the stage. Each state update is a compareAndSet
        // retry loop that copies the latest value, so a concurrent update is retried rather than
        // overwritten. Returns true when the input was accepted and false on a mismatch, an
        // unhandled stage or a short input.
        val viewModel = target as PatternLockViewModel
        val prefs = viewModel.prefs
        val mutableState = viewModel.mutableState
        // This snapshot drives every branch decision, while each update re-reads the current value
        // inside its own loop.
        val state = mutableState.value as PatternLockState
        val s = com.bumptech.glide.c_2.b(list)
        // The minimum is checked against the character count of s as returned by c_2.b.
        if (s.length >= 4) {
            val second = PatternStage.SECOND
            when (state.mode.ordinal) {
                // Mode ordinal 0 is a two-step entry: the first input is kept and the second must
                // repeat it.
                0 -> when (state.stage.ordinal) {
                    // Stage ordinal 0 stores s in tempIds and moves to SECOND, then falls through
                    // to return true.
                    0 -> {
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(tempIds = s, stage = second)
                        } while (!mutableState.compareAndSet(current, next))
                    }
                    1 -> {
                        // On a match the pattern is saved, the changed flag is cleared, and the
                        // action is posted. On a mismatch the stage stays, so tempIds keeps the
                        // first entry for the next try.
                        if (state.tempIds == s) {
                            prefs.setPattern(s)
                            prefs.setPatternChanged(false)
                            val action = PatternAction(viewModel, 24)
                            // Runs the action on the main looper 200 ms later whatever thread
                            // called this. The method returns true at once, before the action
                            // runs.
                            Handler(Looper.getMainLooper()).postDelayed(MainThreadRunnable(action, 24), 200L)
                            return true
                        }
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(
                                wrongAttempts = current.wrongAttempts + 1,
                                firstPattern = s
                            )
                        } while (!mutableState.compareAndSet(current, next))
                        return false
                    }
                    else -> return false
                }
                // Mode ordinal 1 only accepts input at stage FIRST. A match sets
                // isPatternConfirmed; a mismatch counts a wrong attempt and records s in
                // firstPattern.
                1 -> when (state.stage) {
                    PatternStage.FIRST -> {
                        if (s == prefs.getPattern()) {
                            do {
                                val current = mutableState.value as PatternLockState
                                val next = current.copy(isPatternConfirmed = true)
                            } while (!mutableState.compareAndSet(current, next))
                        } else {
                            do {
                                val current = mutableState.value as PatternLockState
                                val next = current.copy(
                                    wrongAttempts = current.wrongAttempts + 1,
                                    firstPattern = s
                                )
                            } while (!mutableState.compareAndSet(current, next))
                            return false
                        }
                    }
                    else -> return false
                }
                // Mode ordinal 2 runs three steps: verify the saved pattern, take a new one into
                // tempIds, then require the repeat before saving it with the changed flag set.
                2 -> when (state.stage.ordinal) {
                    0 -> {
                        if (s != prefs.getPattern()) {
                            do {
                                val current = mutableState.value as PatternLockState
                                val next = current.copy(wrongAttempts = current.wrongAttempts + 1)
                            } while (!mutableState.compareAndSet(current, next))
                            return false
                        }
                        // After a correct pattern the attempt count resets and the mode becomes
                        // CHANGE. Later inputs therefore branch on CHANGE's ordinal.
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(
                                isPatternConfirmed = false,
                                stage = second,
                                wrongAttempts = 0,
                                mode = PatternMode.CHANGE
                            )
                        } while (!mutableState.compareAndSet(current, next))
                    }
                    1 -> {
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(
                                tempIds = s,
                                stage = PatternStage.THIRD,
                                wrongAttempts = 0
                            )
                        } while (!mutableState.compareAndSet(current, next))
                    }
                    2 -> {
                        // A mismatch only counts an attempt. The stage stays THIRD with the same
                        // tempIds, so the user retries the repeat.
                        if (state.tempIds != s) {
                            do {
                                val current = mutableState.value as PatternLockState
                                val next = current.copy(wrongAttempts = current.wrongAttempts + 1)
                            } while (!mutableState.compareAndSet(current, next))
                            return false
                        }
                        prefs.setPattern(s)
                        prefs.setPatternChanged(true)
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(isPatternConfirmed = true)
                        } while (!mutableState.compareAndSet(current, next))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Mode ordinal 3 does not compare s at all: any long-enough input at FIRST moves
                // to SECOND and loads the stored security question and answer. The !! operators
                // throw if either is unset.
                3 -> when (state.stage) {
                    PatternStage.FIRST -> {
                        do {
                            val current = mutableState.value as PatternLockState
                            val next = current.copy(
                                stage = second,
                                securityQuestion = prefs.getSecurityQuestion()!!,
                                securityAnswer = prefs.getSecurityAnswer()!!
                            )
                        } while (!mutableState.compareAndSet(current, next))
                    }
                    else -> return false
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Reached only after a branch advanced or confirmed the state.
            return true
        }
        // A short input changes nothing; wrongAttempts is not incremented.
        return false
    }

    /**
     * Intermediate selections are ignored; only the list passed to canSelect is acted on.
     */
    override fun onSelectionChanged(ps: ArrayList<*>) { }

    override fun onToolClicked(tool: ToolItem) {
        // Feature ordinals 6 to 13 each log an analytics event and then open their screen behind
        // an interstitial. Any other ordinal does nothing.
        val fragment = target as ToolsFragment
        when (tool.feature.ordinal) {
            6 -> {
                try {
                    // FirebaseAnalytics is created lazily from the application context and cached
                    // in AnalyticsHolder. If the context is null, the holder stays null and the
                    // throw below is caught.
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "Device_Info_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                // Sits outside the try, so the screen opens even when logging failed.
                // requireActivity throws IllegalStateException if the fragment is detached.
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), DeviceInfoActivity::class.java), "DEVICE_INFO_CLICK_INTERSTITIAL_KEY", AdIds.deviceInfoInterstitial)
            }
            // Same sequence as ordinal 6; only the event name, target activity, interstitial key
            // and ad id differ. Ordinals 8 to 13 repeat it.
            7 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "App_Usage_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), AppUsageActivity::class.java), "APP_USAGE_CLICK_INTERSTITIAL_KEY", AdIds.appUsageInterstitial)
            }
            8 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "Battery_Info_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), BatteryInfoActivity::class.java), "BATTERY_INFO_CLICK_INTERSTITIAL_KEY", AdIds.batteryInfoInterstitial)
            }
            9 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "Wifi_Info_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), WifiInfoActivity::class.java), "WIFI_INFO_CLICK_INTERSTITIAL_KEY", AdIds.wifiInfoInterstitial)
            }
            // The app manager entry logs before opening, like the other tools; each key string is
            // unique per tool.
            10 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "App_Manager_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), AppManagerActivity::class.java), "APP_MANAGER_CLICK_INTERSTITIAL_KEY", AdIds.appManagerInterstitial)
            }
            11 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "Media_Vault_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), MileZaActivity::class.java), "MEDIA_VAULT_CLICK_INTERSTITIAL_KEY", AdIds.mileZaInterstitial)
            }
            12 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "App_Locker_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), AppLockerActivity::class.java), "APP_LOCKER_CLICK_INTERSTITIAL_KEY", AdIds.appLockerInterstitial)
            }
            // The last handled ordinal. Features beyond 13 fall out of the when with no effect.
            13 -> {
                try {
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val context = MyApplication.appContext
                        if (context != null) {
                            val instance = FirebaseAnalytics.getInstance(context)
                            AnalyticsHolder.firebaseAnalytics = instance
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    val eventName = "Notification_Blocker_Click_From_Tools".trim()
                    firebaseAnalytics.a(Bundle(), eventName)
                } catch (e: Exception) {
                }
                ToolsFragment.openWithInterstitial(fragment, Intent(fragment.requireActivity(), NotificationBlockerActivity::class.java), "NOTIFICATION_BLOCKER_CLICK_INTERSTITIAL_KEY", AdIds.notificationBlockerInterstitial)
            }
        }
    }

    private fun flush() = Unit

    private fun dispose() = Unit

    private fun release() = Unit

    private fun reset() = Unit

    /**
     * Neither this event nor onAdLoaded triggers any action.
     */
    override fun onAdEvent() {
    }

    override fun onAdClosed() {
        // Tag 7 means the target is the battery screen. Every other tag is assumed to be the
        // duplicates screen, so a mismatched target throws ClassCastException.
        when (tag) {
            7 -> {
                val battery = target as BatteryInfoActivity
                // Finishing is posted 10 ms later on the main looper, so it runs after the current
                // close callback returns.
                Handler(Looper.getMainLooper()).postDelayed({
                    battery.finish()
                }, 10)
            }
            else -> {
                val deleteScreen = target as ShowDuplicatesActivity
                Handler(Looper.getMainLooper()).postDelayed({
                    deleteScreen.finish()
                }, 10)
            }
        }
    }

    override fun onAdLoaded() {
    }

    // Falls back to the "gcm.notification." prefix when the short "gcm.n." key is absent.
    fun getParam(key: String): String? {
        // Reads the Bundle copy made by the Bundle constructor (tag 3). For example, if
        // "gcm.n.title" is absent but "gcm.notification.title" is present, the value is read from
        // the latter.
        val bundle = target as Bundle
        var key = key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val s: String =
                if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            // The key switches only when the long form exists. If neither form exists, the
            // original key is read and null comes back.
            if (bundle.containsKey(s)) key = s
        }
        // Bundle.getString also returns null when the stored value is not a String.
        return bundle.getString(key)
    }

    fun getBooleanParam(key: String): Boolean {
        // "1" or any case of "true" gives true. A missing value gives false, because
        // parseBoolean(null) is false, and "yes" is also false.
        val value = getParam(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getJsonArrayParam(key: String): JSONArray? {
        val value = getParam(key)
        // A missing or empty value returns null without logging. Only text that fails to parse
        // logs a warning, showing the key without its gcm.n. prefix.
        return if (TextUtils.isEmpty(value)) null else try {
            JSONArray(value)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default"
            )
            null
        }
    }

    fun getIntParam(key: String): Int? {
        // For example, "12" gives 12, while "1.5" or "abc" logs a warning and gives null, as does
        // a missing value.
        val value = getParam(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value?.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int"
                )
            }
        }
        return null
    }

    fun resolveLocalizedString(packageName: String?, resources: Resources, key: String): String? {
        // Resolution order: a literal value under key, then a string resource named by key_loc_key
        // in packageName, formatted with key_loc_args when present. Failures at the resource or
        // format step return null.
        val locString = getParam(key)
        if (!TextUtils.isEmpty(locString)) {
            return locString
        }
        // The suffix is added to the full key, so getParam's fallback applies here too:
        // "gcm.n.body_loc_key" can be read from "gcm.notification.body_loc_key".
        val locKey = getParam("${key}_loc_key")
        return if (TextUtils.isEmpty(locKey)) {
            null
        } else {
            val resId =
                resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no such string resource exists in the given package.
            if (resId == 0) {
                Log.w(
                    "NotificationParams",
                    stripPrefix("${key}_loc_key") + " resource not found: " + key + " Default value will be used."
                )
                null
            } else {
                // Malformed or absent arguments yield a null array, and the resource is then
                // returned unformatted.
                val jsonArray = getJsonArrayParam("${key}_loc_args")
                var formatArgs = jsonArray?.let {
                    val temp = mutableListOf<String?>()
                    var i = 0
                    val l = it.length()
                    while (true) {
                        if (i >= l) break
                        // Each element is read with optString, so numbers are passed on in their
                        // string form. For example, [5, "x"] becomes the arguments "5" and "x".
                        val str = it.optString(i)
                        temp.add(str)
                        i += 1
                    }
                    temp.toList()
                }?.toTypedArray()
                if (formatArgs == null) resources.getString(resId) else try {
                    // Fewer arguments than the format needs throws MissingFormatArgumentException,
                    // which is logged with the argument list and turned into null.
                    resources.getString(resId, *formatArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        ("Missing format argument for " + stripPrefix(key) + ": " + formatArgs.contentToString() + " Default value will be used."),
                        e
                    )
                    null
                }
            }
        }
    }

    fun filterReservedKeys(): Bundle {
        // Returns a copy keeping only "from" and keys starting with "google.c.a."; the target
        // itself is not changed. For example, {from, google.c.a.e, gcm.n.title} becomes {from,
        // google.c.a.e}.
        val extras = target as Bundle
        val bundle2 = Bundle(extras)
        // Iterating the original's key set while removing from the copy avoids modifying the set
        // being iterated.
        extras.keySet().forEach {
            val key = it.toString()
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle2.remove(key)
            }
        }
        return bundle2
    }

    fun getOutputDeviceInfo(view: View): JSONObject {
        var noOutputDevice = false
        // Starts from a geometry object built from four zeros and adds the output-device flag to
        // it.
        val jSONObject = GeometryJson.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = UiModeHolder.uiModeManager
        // The television category is chosen only when the UI mode type is 4,
        // UI_MODE_TYPE_TELEVISION. A missing manager or any other mode uses the constant 2.
        val category = if (uiModeManager != null && uiModeManager.currentModeType.let { it != 1 && it == 4 }) {
            CategoryValues.television
        } else {
            2
        }
        // noOutputDevice becomes true only when the mapping for the category's ordinal is 1; any
        // other value leaves it false.
        when (CategorySwitch.mapping[EnumOrdinals.ordinal(category)]) {
            1 -> noOutputDevice = true
        }
        // The same object is returned whether or not put succeeds; a failure is only logged.
        return try {
            jSONObject.put("noOutputDevice", noOutputDevice)
            jSONObject
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            jSONObject
        }
    }

    override fun getFeatures(): Array<String?> {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        // The cast throws if the factory's array is not a String array.
        return factory.supportedFeatures as Array<String?>
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        // Uses the same boundary conversion as createWebView, here for the profile store.
        return BoundaryReflection.castTo(
            ProfileStoreBoundaryInterface::class.java,
            factory.profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        // Uses the same boundary conversion as createWebView, here for the statics object.
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            factory.statics
        ) as StaticsBoundaryInterface
    }

    override fun toString(): String {
        return when (tag) {
            // Only tag 0 prints the wrapped ContentInfo; every other tag falls back to the default
            // Object text.
            0 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // A message counts as a notification when the "gcm.n.e" flag equals "1" under either
            // the short key or the long "gcm.notification." form.
            return ("1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))
        }

        @JvmStatic
        fun stripPrefix(key: String): String {
            // For example, "gcm.n.title" becomes "title", since 6 is the length of "gcm.n.". Keys
            // that do not start with that prefix, including "gcm.notification." keys, come back
            // unchanged.
            return if (key.startsWith("gcm.n.")) {
                key.substring(6)
            } else key
        }
    }

    // Selects which of the implemented roles this instance serves.
    @JvmField
    val tag: Int

    /**
     * Public and mutable. The int constructor leaves it null for every tag except 6, so any method
     * that casts it would then throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * The caller's tag must agree with the target's type for toString and onAdClosed to pick the
     * right branch.
     */
    constructor(target1: Any?, tag1: Int) {
        tag = tag1
        target = target1
    }

    constructor(tag1: Int) {
        tag = tag1
        // Only tag 6 receives a target, an empty ArrayList.
        when (tag1) {
            6 -> target = arrayListOf<Any>()
        }
    }

    constructor(bundle: Bundle) {
        tag = 3
        // Bundle's copy constructor gives a shallow copy, so later key changes in the caller's
        // bundle do not reach getParam.
        target = Bundle(bundle)
    }

    constructor(uri: Uri, clipDescription: ClipDescription, uri1: Uri?) {
        tag = 4
        // API 25 and above wraps the URIs in ContentUriInfo; older versions use ContentUriHolder.
        // Both are stored under tag 4.
        target = if (Build.VERSION.SDK_INT >= 25) ContentUriInfo(
            uri,
            clipDescription,
            uri1
        ) else ContentUriHolder(
            uri,
            clipDescription,
            uri1,
            6
        )
    }

    constructor(reportTask: ReportTask, s: String) {
        // Stores only the report task, which then must take the continuation role in then.
        tag = 2
        target = reportTask
    }

    constructor(contentInfo: ContentInfo) {
        // Tag 0 selects the ContentInfo role, which the getters and toString rely on.
        tag = 0
        target = contentInfo
    }
}
