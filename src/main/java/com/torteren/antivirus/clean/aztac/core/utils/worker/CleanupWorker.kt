/*
 * Runs a cleanup job in WorkManager as a coroutine worker. The context and parameters are
 * assisted, and the two use cases are injected. While the worker is being built, it fetches or
 * creates the process-wide BroadcastManager and registers progressReceiver for the action
 * "eventCleaner". doWork gives FolderRepository.execute a DeferredTask bound to this worker and
 * maps the outcome to Success or Failure. It always unregisters the receiver at the end.
 * getForegroundInfo supplies notification id 2, which opens MainActivity when tapped.
 */
package com.torteren.antivirus.clean.aztac.core.utils.worker

import app.work.DeferredTask
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.internal.util.a_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import f3.ScreenStateReceiver
import g0.AudioAttributesHelper
import g0.NotificationBuilder
import app.deviceinfo.JunkUseCase
import ie.FolderRepository
import n4.NotificationChannelFactory
import s1.BroadcastManager
import s1.ReceiverRecord
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker

class CleanupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val updateDataBaseUseCase: JunkUseCase,
    private val cleanUpDataBaseUseCase: FolderRepository,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The lazy delegate fetches the system service only when createNotification first needs it.
     */
    private val notificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The singleton is created under its lock from the application context, so every worker shares
     * one instance.
     */
    private val localBroadcastManager: BroadcastManager = synchronized(BroadcastManager.lock) {
        if (BroadcastManager.instance == null) {
            BroadcastManager.instance = BroadcastManager(appContext.applicationContext)
        }
        BroadcastManager.instance
    }
    private val progressReceiver = ScreenStateReceiver(this@CleanupWorker, 3)
    /**
     * The receiver is written straight into both maps of the manager: under its own key for
     * unregistering and under each action of the filter. Example: this filter has one action, so
     * one record goes to each map.
     */
    init {
        IntentFilter("eventCleaner").also {
            // Register the receiver for every action of the filter
            synchronized(localBroadcastManager.receivers) {
                val record = ReceiverRecord(it, progressReceiver)
                var records = localBroadcastManager.receivers[progressReceiver] as ArrayList<ReceiverRecord>?
                if (records == null) {
                    // The initial capacity is 1 because this receiver registers a single filter.
                    records = ArrayList(1)
                    localBroadcastManager.receivers[progressReceiver] = records
                }
                records.add(record)
                for (i in 0 until it.countActions()) {
                    val action = it.getAction(i)
                    var actionRecords = localBroadcastManager.actions[action] as ArrayList<ReceiverRecord>?
                    if (actionRecords == null) {
                        actionRecords = ArrayList(1)
                        localBroadcastManager.actions[action] = actionRecords
                    }
                    actionRecords.add(record)
                }
            }
        }
    }

    override suspend fun doWork() = try {
        // A worker that is already stopped returns Failure without running execute. The finally
        // block then calls unregisterReceiver again.
        if (isStopped) {
            unregisterReceiver()
            ListenableWorker.Result.Failure()
        } else {
            // execute receives a DeferredTask that wraps this worker. Any exception thrown inside
            // it reaches the catch below.
            cleanUpDataBaseUseCase.execute(
                DeferredTask(this, 18),
            )
            ListenableWorker.Result.Success()
        }
    } catch (e: Exception) {
        // Any exception, including a failure inside execute, ends as ListenableWorker.Result.Failure and is logged.
        Log.e(TAG, "Error during work execution", e)
        ListenableWorker.Result.Failure()
    } finally {
        // This runs on every path, so the receiver does not stay in the shared manager's maps
        // after the worker ends.
        unregisterReceiver()
    }

    /**
     * From API 34 the nonzero value 1073741824 is passed as the service type, and older releases
     * get 0. Notification id 2 is used in both cases.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ForegroundInfo(2, createNotification(), 1073741824)
    } else {
        ForegroundInfo(2, createNotification(), 0)
    }

    private fun createNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.s()
            // Creating a channel again with the same id does not add a duplicate, so this can run
            // on every call.
            notificationManager.createNotificationChannel(
                NotificationChannelFactory.create(),
            )
        }
        val intent = Intent(
            applicationContext, MainActivity::class.java,
        ).apply {
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP
            // brings an existing MainActivity forward instead of stacking another one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // From API 31 a PendingIntent must declare whether it is mutable. With request code 1 and
        // FLAG_UPDATE_CURRENT, a repeated call reuses and updates the same PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        // The notification is built for the channel id "2".
        val builder = NotificationBuilder(applicationContext, "2")
        builder.contentTitle = NotificationBuilder.limitLength("Data Transferring")
        builder.smallIconRes = R.mipmap.ic_launcher
        val notification = builder.notification
        notification.icon = R.mipmap.ic_launcher
        builder.contentIntent = pendingIntent
        builder.priority = 0
        // Silent: no sound, notification audio attributes
        notification.sound = null
        notification.audioStreamType = -1
        notification.audioAttributes = AudioAttributesHelper.build(
            AudioAttributesHelper.setUsage(
                AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4),
                5,
            ),
        )
        return builder.build()
    }

    /**
     * Catching IllegalArgumentException turns an unregister of a receiver that is not registered
     * into a log entry instead of an exception inside doWork.
     */
    private fun unregisterReceiver() {
        try {
            localBroadcastManager.unregisterReceiver(progressReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Receiver was not registered or already unregistered", e)
        }
    }

    companion object {
        private const val TAG = "CleanupWorker"
    }

}
