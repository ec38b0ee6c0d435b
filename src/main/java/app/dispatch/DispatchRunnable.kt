/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * kind and two untyped slots, target and arg. run() switches on kind, casts both slots to the
 * types that branch expects, and performs that one action. Each kind must be paired with objects
 * of exactly those types: a mismatch is not caught when the runnable is built and only fails with
 * ClassCastException when it runs. Any kind outside 0 to 23 falls to the last branch, which treats
 * target as a DuplicateFilesActivity. Branches share no state beyond the two slots.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode

import app.ui.adapter.ToolsAdapter
import androidx.work.impl.WorkDatabase

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import com.mbridge.msdk.config.component.base.b_2
import com.mbridge.msdk.config.component.pipeline.a_2
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.vungle.ads.internal.downloader.h_2

import ads.AdManager
import concurrency.ResultHolder
import concurrency.ThreadConfig
import app.scan.ui.LoadingLayoutBinding
import fonts.FontCallback
import app.base.HomeFragment
import inject.DataHolder
import inject.DataListener
import languages.ItemSource
import listutils.CollectionUtils
import messaging.IntentHandler
import messaging.ResultProducer
import model.BaseUiModel
import perfmetrics.ProcessState
import perfmetrics.TraceRecord
import perfmetrics.TraceRecordBuilder
import perfprefs.PrefsHolder
import androidx.work.impl.model.Preference
import priority.SendPriority
import providers.DeferredList
import providers.LazyHolder
import reports.ReportJsonCodec
import malware.scan.AntiVirusScanState
import settings.SettingsStore
import sinks.ItemSink
import app.coroutines.PermissionRationaleCallback
import tasks.TaskGuard
import app.ui2.ToolsFragment
import transport.DeliveryRuntime
import transport.TransportTarget
import views.ItemView
import androidx.work.impl.WorkManagerImpl
import workops.WorkCanceller
import wrappers.Wrapper

import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * kind selects the branch in run(). target is the object acted on and arg is its input, and each
 * branch gives both a different type.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val guard = target as TaskGuard
                val r = arg as Runnable
                guard.javaClass
                // Kind 0 runs arg under a TaskGuard. Because release() sits in finally, a runnable
                // that throws still releases the guard before the exception propagates out of
                // run().
                try {
                    r.run()
                } finally {
                    guard.release()
                }
            }
            // Kind 1 cancels the single work item whose id is the UUID in arg, passing it in
            // string form.
            1 -> {
                val work = target as WorkManagerImpl
                val uuid = arg as UUID
                WorkCanceller.cancelWork(work, uuid.toString())
            }
            2 -> {
                val database = target as WorkDatabase
                val work = arg as WorkManagerImpl
                // Kind 2 casts the result of BaseUiModel.query to a list of id strings and cancels
                // each id on the WorkManagerImpl. An empty list cancels nothing but still records
                // the timestamp below.
                val ids =
                    BaseUiModel.query(database.w().db, true, false, PermissionRationaleCallback(15)) as List<String>
                for (id in ids) {
                    WorkCanceller.cancelWork(work, id)
                }
                val tracker = work.configuration.clock
                tracker.javaClass
                // The wall-clock time in milliseconds is stored under last_cancel_all_time_ms only
                // after every cancel call has returned. If a cancel throws, the exception leaves
                // run() before the preference is written.
                val now = System.currentTimeMillis()
                val pref = Preference("last_cancel_all_time_ms", now)
                database.s().insert(pref)
            }
            3 -> {
                val adManager = target as AdManager?
                val activity = arg as LanguageActivity
                try {
                    // Kind 3 allows a null AdManager in the cast, but the !! turns it into a
                    // NullPointerException. The catch prints that exception, as it does any
                    // failure from showInterstitial, so neither escapes run().
                    adManager!!.showInterstitial(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // Kind 4 forwards a loaded Typeface to its callback.
                val callback = target as FontCallback
                val typeface = arg as Typeface
                callback.onTypefaceLoaded(typeface)
            }
            5 -> {
                val scheduler = target as JobInfoSchedulerService
                // Kind 5 reports the job as finished, passing false for the reschedule flag so the
                // job is not retried. The parameters may be null.
                val intent = arg as JobParameters?
                scheduler.jobFinished(intent, false)
            }
            6 -> {
                val holder = target as LazyHolder
                val data = arg as DataHolder
                // Kind 6 allows a single provide: if the holder's value is no longer the UNSET
                // marker, it throws before anything changes.
                if (holder.value !== LazyHolder.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var listener: DataListener? = null
                // The delegate is taken and cleared and the value is stored in one locked step,
                // and the listener is then called outside the lock. If no delegate was registered,
                // the !! throws NullPointerException after the value has already been stored.
                synchronized(holder) {
                    listener = holder.delegate
                    holder.delegate = null
                    holder.value = data
                }
                listener!!.onData(data)
            }
            7 -> {
                val list = target as DeferredList
                val data = arg as DataHolder
                synchronized(list) {
                    // Kind 7 queues holders in pending until the list has a resolved target. Once
                    // resolved exists, the holder is unwrapped with get() and its value added
                    // directly. Both paths run under the list's lock, so each item lands in
                    // exactly one of the two places.
                    if (list.resolved == null) {
                        list.pending.add(data)
                    } else {
                        list.resolved!!.add(data.get())
                    }
                }
            }
            8 -> {
                val config = target as ThreadConfig
                val r = arg as Runnable
                // Kind 8 applies the configured priority, plus the StrictMode policy when one is
                // set, to the current thread before running arg. Nothing restores them afterwards,
                // so they stay in effect on that thread after r returns.
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                r.run()
            }
            9 -> {
                val callable = target as Callable<*>
                val wrapper = (arg as Wrapper).future as ResultHolder<Any?>
                // Kind 9 runs the callable and completes the ResultHolder taken from arg's future
                // with either the returned value or the thrown Exception.
                try {
                    val result = callable.call()
                    wrapper.setResult(result)
                } catch (e: Exception) {
                    wrapper.setException(e)
                }
            }
            10 -> {
                // Kinds 10 and 20 and the final branch each just start the given Intent from their
                // fragment or activity.
                val fragment = target as HomeFragment
                val intent = arg as Intent
                fragment.startActivity(intent)
            }
            11 -> {
                val activity = target as LanguageActivity
                val translator = arg as LoadingLayoutBinding
                try {
                    // Throws while listProvider is not initialized yet
                    activity.listProvider
                    // Kind 11 copies ItemSource.items() into a mutable list and passes it,
                    // together with an h_2 built from the list, the binding and the activity, to
                    // the adapter's i_2. Any exception, including the one from listProvider, is
                    // swallowed, so the update is simply skipped.
                    val nlTranslator = CollectionUtils.toMutableList(ItemSource.items())
                    val adapter: ToolsAdapter = activity.languageAdapter
                    adapter.i_2.b(nlTranslator, h_2(nlTranslator, translator, activity, 9))
                } catch (e: Exception) {
                }
            }
            12 -> {
                val activity = target as AntivirusActivity
                val state = arg as AntiVirusScanState
                // Kinds 12 to 14 each open ResultActivity with From set to VirusScan and the
                // counts as extras, then call finish() on the scanning activity. Kind 12 sets no
                // FromWhichScan extra and sends both the app and the file counts.
                val resultIntent = Intent(activity.getContextForIntent(), ResultActivity::class.java).apply {
                    putExtra("From", "VirusScan")
                    putExtra("InfectedFiles", activity.threatsFound)
                    putExtra("ScannedApps", state.scannedApps)
                    putExtra("ScannedFiles", state.scannedFiles)
                    putExtra("ScannedTime", state.timeInStr)
                    putExtra("IgnoredFiles", activity.filesScanned)
                    putExtra("DeletedFiles", activity.threatsResolved)
                }
                activity.startActivity(resultIntent)
                activity.finish()
            }
            13 -> {
                val activity = target as AppsScanActivity
                val state = arg as AntiVirusScanState
                // Kind 13 tags the result AppsScan and sends only the app count, with no
                // ScannedFiles extra.
                val intent = Intent(activity.getContextForIntent(), ResultActivity::class.java).apply {
                    putExtra("From", "VirusScan")
                    putExtra("FromWhichScan", "AppsScan")
                    putExtra("InfectedFiles", activity.totalThreatCount)
                    putExtra("ScannedApps", state.totalApps)
                    putExtra("ScannedTime", state.timeInStr)
                    putExtra("IgnoredFiles", activity.threatCount)
                    putExtra("DeletedFiles", activity.removedCount)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            14 -> {
                val activity = target as FilesScanActivity
                val state = arg as AntiVirusScanState
                // Kind 14 tags the result FilesScan and sends only the file count, with no
                // ScannedApps extra.
                val intent = Intent(activity.getContextForIntent(), ResultActivity::class.java).apply {
                    putExtra("From", "VirusScan")
                    putExtra("FromWhichScan", "FilesScan")
                    putExtra("InfectedFiles", activity.threatCount)
                    putExtra("ScannedFiles", state.totalFiles)
                    putExtra("ScannedTime", state.timeInStr)
                    putExtra("IgnoredFiles", activity.extraCount)
                    putExtra("DeletedFiles", activity.resolvedCount)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            15 -> {
                val prefs = target as SettingsStore
                val key = arg as String
                // Kind 15 clears the flag named by arg by setting it to false.
                prefs.setFlag(key, false)
            }
            16 -> {
                val dialog = target as IntentHandler
                val intent = arg as Intent
                // Kind 16 hands the Intent to the handler.
                dialog.handleIntent(intent)
            }
            17 -> {
                val factory = target as ResultProducer
                val wrapper = arg as TaskCompletionSource<Any?>
                // Kind 17 works like kind 9 but completes a TaskCompletionSource with the produced
                // value or the thrown Exception.
                try {
                    val result = factory.produce()
                    wrapper.setResult(result)
                } catch (e: Exception) {
                    wrapper.setException(e)
                }
            }
            18 -> {
                val adapter = target as ItemView
                val items = arg as List<*>
                // Kind 18 passes the view's key and the new items to its sink. A sink that is not
                // an ItemSink, or a key that is not a String, throws ClassCastException.
                val itemSink = adapter.sink as ItemSink
                itemSink.update(adapter.key as String, items)
            }
            19 -> {
                val holder = target as PrefsHolder
                val context = arg as Context?
                if (holder.prefs == null && context != null) {
                    holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            20 -> {
                val fragment = target as ToolsFragment
                val intent = arg as Intent
                fragment.startActivity(intent)
            }
            21 -> {
                val processor = target as a_2
                val list = arg as b_2
                a_2.c(processor, list)
            }
            22 -> {
                val task = target as ReportJsonCodec
                val latch = arg as CountDownLatch
                try {
                    (task.holder.a as TransportTarget).withPriority(SendPriority.HIGHEST).let {
                        DeliveryRuntime.getInstance().uploader.upload(it, 1)
                    }
                } catch (e: Exception) {
                }
                latch.countDown()
            }
            23 -> {
                val trace = target as AppStartTrace
                val builder = arg as TraceRecordBuilder
                // Kind 23 builds the trace record and passes it to trace.b.c tagged
                // FOREGROUND_BACKGROUND.
                trace.b.c(builder.build() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND)
            }
            else -> {
                val activity = target as DuplicateFilesActivity
                val intent = arg as Intent
                activity.startActivity(intent)
            }
        }
    }
}
