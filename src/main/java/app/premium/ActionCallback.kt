/*
 * Adapts one class to many listener interfaces by keeping an untyped target and a kind number.
 * Each callback casts target to the type it needs, so an instance must only get the callbacks that
 * match what it was built with, or the cast throws. Only onAdClosed reads kind; every other method
 * relies on the cast alone. The secondary constructors wrap a billing client (kind 18), start a
 * ContentInfo.Builder from a ClipData (kind 5), or leave target null (kind 7). toTraceRecord
 * recurses by wrapping each subtrace in a fresh instance.
 */
package app.premium

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import android.view.ContentInfo
import android.widget.Toast

import com.android.billingclient.api.ProxyBillingActivityV2
import com.applovin.impl.o9_2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.internal.play_billing.zze
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity

import adconfig.AdConfig
import adconfig.AdPlacements
import ads.AdStateListener
import analytics.AnalyticsHolder
import antivirusflow.AntivirusRunnable
import billingwrap.BillingClientHolder
import contentcompat.ContentBuilder
import contentcompat.ContentPayload
import contentcompat.ContentPayloadImpl
import contentinfo.ContentInfoCalls
import continuations.TaskContinuation
import crashreport.CrashController
import crashreport.TaskUtils
import crashreport.UncaughtExceptionTask
import crashsettings.SettingsProvider
import fbnative.FacebookNativeMapper
import perfcounters.CounterEntry
import perfproto.TraceRecord
import perfsessions.SessionEntry
import provider.ValueProvider
import result.ActivityOutcome
import result.ResultCallback
import runnables.ScreenRunnable
import scan.ScanActionListener
import scanner.ScanController
import screens.ScreenController
import splash.SplashStepListener
import tasks.CloseAction
import tasks.FunctionRunnable
import threads.ThreadChecks
import toolitems.ToolItem
import toollist.ToolClickListener
import app.ui2.ToolsFragment
import usage.UsageResultListener

import java.util.Collections
import java.util.concurrent.TimeoutException

// The kind selects which target this callback wraps and how each interface method behaves.
class ActionCallback(@JvmField var target: Any?, @JvmField val kind: Int) : UsageResultListener, AdStateListener, ToolClickListener, MediaViewListener, ContentBuilder, SplashStepListener, ValueProvider, ScanActionListener, ResultCallback {

    /**
     * target is a public var, so it can be assigned after construction; until then any method that
     * casts it fails.
     */
    constructor() : this(null, 7)
    // The served billing 7.1.1 keeps this client type package-private, so the holder's value is kept uncast.
    constructor(target : BillingClientHolder) : this(target.billing, 18)
    /**
     * setLinkUri, setFlags, setExtras and build all cast target to ContentInfo.Builder, so they
     * need this form. The setters change the builder in place and must run before build to show up
     * in its result.
     */
    constructor(target : ClipData, source : Int) : this(ContentInfoCalls.newBuilder(target, source), 5)

    override fun setLinkUri(action: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, action)
    }

    /**
     * Ends the external-link flow for the billing proxy activity. It reads the activity outcome,
     * adds error details to the extras when the result is not OK, takes a billing response code
     * from the returned intent, sends code and extras to the receiver from the launch intent, and
     * finishes the activity.
     */
    override fun onResult(action: Any?) {
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val result = action as ActivityOutcome
        val data: Intent? = result.data
        val resultCode: Int = result.resultCode
        val extras: Bundle? = if (data == null) null else data.getExtras()
        var bundle: Bundle? = extras
        // -1 is Activity.RESULT_OK. Any other code counts as an error, including RESULT_CANCELED
        // (0). For example, resultCode 0 yields extras that hold the reason 134 and the detail
        // text.
        if (resultCode != -1) {
            // A null intent, or one without extras, gets a fresh Bundle so the error keys can
            // still be added. On success, bundle stays as the intent's extras and may be null.
            if (extras == null) bundle = Bundle()
            // Billing 7.1.1 names its BillingHelper log and intent-parse helpers zze.zzl / zze.zzf.
            zze.zzl("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $resultCode")
            bundle!!.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                134 // ERROR_IN_ACTIVITY_RESULT's number in billing's error-reason enum (not public in 7.1.1)
            )
            bundle.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "Launch external link flow finished with error resultCode: $resultCode"
            )
        }
        // The response code the receiver gets is derived from the data intent by zzf. resultCode
        // only decides whether the error details are added.
        val billingResult = zze.zzf(data, "ProxyBillingActivityV2")
        val responseCode = billingResult.responseCode
        // The library keeps the receiver it took from its launch intent in a private field; read that extra.
        val resultReceiver: ResultReceiver? = proxyBillingActivityV2.intent.getParcelableExtra("launch_external_link_flow_result_receiver")
        if (resultReceiver != null) {
            // The receiver gets the billing response code, not the activity result code, along
            // with the bundle, which may be null.
            resultReceiver.send(responseCode, bundle)
        } else {
            zze.zzl("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        }
        // 0 is the billing OK code. Any other value is only logged here, since the receiver has
        // already been given it.
        if (responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: $responseCode")
        }
        // Runs whether or not a receiver was found, so the proxy activity closes once a result has
        // been handled.
        proxyBillingActivityV2.finish()
    }

    /**
     * Each call builds a new ContentInfo from the builder's current state and wraps it first in
     * ContentPayloadImpl, then in ContentPayload.
     */
    override fun build(): ContentPayload {
        return  ContentPayload(ContentPayloadImpl((target as ContentInfo.Builder).build()))
    }

    override fun onUsageLoaded(action: ArrayList<*>, totalUsage: Long) {
        val appUsageActivity = target as AppUsageActivity
        // runOnUiThread runs o9_2 at once if already on the UI thread and posts it otherwise. Both
        // the usage list and the total are passed through unchanged.
        appUsageActivity.hostActivity().runOnUiThread(o9_2(appUsageActivity, totalUsage, action))
    }

    /**
     * Copies the target Trace into a TraceRecord: name, start time, duration, one counter per
     * entry, converted subtraces, attributes, and a snapshot of the non-null session entries.
     */
    fun toTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((target as Trace).d)
        builder.setStartTimeUs((target as Trace).k.a)
        val trace1 = target as Trace
        builder.setDurationUs(trace1.k.c(trace1.l))
        // The values of the counter map are cast to CounterEntry. Each count is read once here, so
        // later increments are not in the record.
        for (counter in (target as Trace).e.values as Collection<CounterEntry>) {
            val counterName: String = counter.name
            builder.putCounter(counter.count.get(), counterName)
        }
        val list = (target as Trace).h
        if (!list.isEmpty()) {
            val iterator: Iterator<*> = list.iterator()
            while (iterator.hasNext()) {
                val subtrace = iterator.next() as Trace
                // Recursion goes one level per nesting level of subtraces. kind is never read by
                // toTraceRecord, so only the Trace target matters.
                builder.addSubtrace(ActionCallback(subtrace, 20).toTraceRecord())
            }
        }
        builder.putAllAttributes((target as Trace).attributes)
        val trace3 = target as Trace
        // The session list is copied while holding the lock on g, and null entries are dropped.
        // Iteration therefore does not overlap with code that also locks on g, and the copy is
        // made unmodifiable before use.
        val list4: List<SessionEntry> = synchronized(trace3.g) {
            val arrayList: ArrayList<SessionEntry> = ArrayList<SessionEntry>()
            for (session in trace3.g as List<SessionEntry?>) {
                if (session != null) {
                    arrayList.add(session)
                }
            }
            Collections.unmodifiableList(arrayList)
        }
        val sessionRecords = SessionEntry.buildAll(list4)
        // If buildAll returns null, the record simply has no sessions.
        if (sessionRecords != null) {
            builder.addAllSessions(sessionRecords.toList())
        }
        return builder.build() as TraceRecord
    }

    override fun setFlags(action: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, action)
    }

    override fun onAdFailed() {
    }

    override fun onToolClicked(action: ToolItem) {
        val mToolsFragment = target as ToolsFragment
        // Branches on the ordinal of the feature enum, so reordering that enum changes which tool
        // each click opens. Ordinals 0, 1, 3, 4 and 5 record an event and open an activity through
        // openWithInterstitial with their own key and placement. Ordinal 2 only shows a toast, and
        // other ordinals do nothing.
        when (action.feature.ordinal) {
            0 -> {
                trackEvent(mToolsFragment, "Virus_Scan_Click_From_Tools")
                ToolsFragment.openWithInterstitial(
                    mToolsFragment,
                    Intent(
                        mToolsFragment.requireActivity(),
                        AntivirusActivity::class.java
                    ), "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY", AdPlacements.virusScan
                )
            }
            1 -> {
                trackEvent(mToolsFragment, "Junk_Cleaner_Click_From_Tools")
                ToolsFragment.openWithInterstitial(
                    mToolsFragment,
                    Intent(
                        mToolsFragment.requireActivity(),
                        JunkCleanerActivity::class.java
                    ), "JUNK_CLEANER_CLICK_INTERSTITIAL_KEY", AdPlacements.junkCleaner
                )
            }
            2 -> {
                Toast.makeText(mToolsFragment.requireContext(), "Deep Scan!", Toast.LENGTH_SHORT)
                    .show()
            }
            3 -> {
                trackEvent(mToolsFragment,"Video_Clean_Click_From_Tools")
                // The video and photo cleaners share MediaLoaderActivity and differ only in the
                // Type extra.
                ToolsFragment.openWithInterstitial(
                    mToolsFragment,
                    Intent(mToolsFragment.requireActivity(), MediaLoaderActivity::class.java)
                        .putExtra("Type", "VideoCleaner"),
                    "VIDEO_CLEAN_CLICK_INTERSTITIAL_KEY", AdPlacements.videoClean
                )
            }
            4 -> {
                trackEvent(mToolsFragment, "Photo_Clean_Click_From_Tools")
                ToolsFragment.openWithInterstitial(
                    mToolsFragment,
                    Intent(mToolsFragment.requireActivity(), MediaLoaderActivity::class.java)
                        .putExtra("Type", "PhotoCleaner"),
                    "PHOTO_CLEAN_CLICK_INTERSTITIAL_KEY",
                    AdPlacements.photoClean
                )
            }
            5 -> {
                trackEvent(mToolsFragment, "Duplicate_Files_Click_From_Tools")
                ToolsFragment.openWithInterstitial(
                    mToolsFragment,
                    Intent(mToolsFragment.requireActivity(), DuplicateFilesActivity::class.java),
                    "DUPLICATE_FILES_CLICK_INTERSTITIAL_KEY", AdPlacements.duplicateFiles
                )
            }
            else -> { }
        }
    }

    // Logs the event, creating the analytics instance lazily; failures are ignored.
    private fun trackEvent(mToolsFragment: ToolsFragment, categoryClicked: String) {
        try {
            // The instance is stored in the shared AnalyticsHolder, so the first call with a
            // non-null app context creates it for every later call. If the context is still null,
            // the throw below is caught and the event is dropped.
            if (AnalyticsHolder.firebaseAnalytics == null) {
                val context: Context? = MyApplication.appContext
                if (context != null) {
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                }
            }
            val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                ?: throw UninitializedPropertyAccessException("firebaseAnalytics")
            // Leading and trailing whitespace is removed before the name is passed on.
            val string = categoryClicked.trim()
            firebaseAnalytics.a(Bundle(), string)
        } catch (e: Exception) {
        }
    }

    override fun onAction() {
        ScanController.refreshState(target as ScanController)
    }

    override fun onReady() {
        val splashActivity = target as SplashActivity
        // Only sets the flag; nothing is started from here.
        splashActivity.canProceed = true
    }

    override fun onAdClosed() {
        // Kinds 0, 2, 10, 12 and 16 each pick a screen action. Every other kind treats target as a
        // CloseAction and invokes it at once.
        when(kind) {
            0 -> {
                val onboardingActivity = target as OnboardingActivity
                onboardingActivity.navigateNext()
            }
            2 -> {
                val antivirusActivity = target as AntivirusActivity
                // Posting with a 10 ms delay on the main looper runs the work on the main thread
                // after this close callback has returned, instead of inline.
                Handler(Looper.getMainLooper()).postDelayed(AntivirusRunnable(antivirusActivity, 2), 10L)
            }
            10 -> {
                val screenController = target as ScreenController
                // Kinds 10 and 12 wrap the same kind of controller and differ only in the 17 or 19
                // passed to ScreenRunnable.
                Handler(Looper.getMainLooper()).postDelayed(ScreenRunnable(screenController, 17), 10L)
            }
            12 -> {
                val screenController = target as ScreenController
                Handler(Looper.getMainLooper()).postDelayed(ScreenRunnable(screenController, 19), 10L)
            }
            16 -> {
                val function = target as Function0<*>
                Handler(Looper.getMainLooper()).postDelayed(FunctionRunnable(5, function), 10L)
            }
            else ->{
                val param: CloseAction = target as CloseAction
                param.invoke()
            }
        }
    }

    override fun onAdLoaded() {
    }

    override fun onComplete(p0: MediaView?) {
        val adMobBanner = target as FacebookNativeMapper
        // Video completion is forwarded only if the mapper has a callback; when it is null, the
        // event is dropped.
        val iUnifiedNativeAdCallback: MediationNativeAdCallback? = adMobBanner.nativeAdCallback
        if (iUnifiedNativeAdCallback != null) iUnifiedNativeAdCallback.onVideoComplete()
    }

    override fun onEnterFullscreen(p0: MediaView?) {
    }

    override fun onExitFullscreen(p0: MediaView?) {
    }

    override fun onFullscreenBackground(p0: MediaView?) {
    }

    override fun onFullscreenForeground(p0: MediaView?) {
    }

    override fun onPause(p0: MediaView?) {
    }

    override fun onPlay(p0: MediaView?) {
    }

    override fun onVolumeChange(p0: MediaView?, p1: Float) {
    }

    override fun setExtras(action: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, action)
    }

    /**
     * Handles a crash on the given thread. It logs at debug level when enabled, queues an
     * UncaughtExceptionTask stamped with the current time on the common worker, and blocks until
     * TaskUtils.await returns or throws. The whole body holds the controller's monitor, so crashes
     * from several threads are handled one at a time.
     */
    fun onUncaughtException(p0: SettingsProvider, p1: Thread, p2: Throwable) {
        val mCrashlytics = target as CrashController
        synchronized(mCrashlytics) {
            val message = "Handling uncaught exception \"$p2\" from thread ${p1.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkThread()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = mCrashlytics.workers.common
            val exceptionTask = UncaughtExceptionTask(mCrashlytics, currentTimeMillis, p2, p1, p0)
            // Chains the handling onto the worker's serial task queue.
            val task = synchronized(worker.lock) {
                // Replacing tail under worker.lock means each new task starts only after the
                // previous tail finishes. Reading tail inside the same lock returns this task, not
                // one appended later by another thread.
                worker.tail = worker.tail.continueWithTask(worker.executor, TaskContinuation(exceptionTask, 2))
                worker.tail
            }
            try {
                // The crashing thread waits here for the task. A timeout or any other failure is
                // only logged, and then the method returns.
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Delegates to another ValueProvider and rejects null, so callers get either a non-null
     * AdConfig or an exception.
     */
    override fun zza(): Any {
        return (target as ValueProvider).zza() as AdConfig?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
