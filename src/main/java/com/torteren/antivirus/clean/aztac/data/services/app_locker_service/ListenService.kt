/*
 * Runs as a sticky foreground service that polls which app is in the foreground and requests an
 * overlay when a locked app comes up. onStartCommand posts the ongoing notification, sets up the
 * main-thread handler and the overlay object, and calls startRun. startRun schedules an
 * AppCheckTask on a Timer every second. checkForegroundApp reads recent usage stats and compares
 * the newest package with MonitorState.lastPackageName. On a change it posts OverlayTask(this, 0),
 * and when app lock is on and the package is in AppCache.lockedApps it also posts
 * OverlayTask(this, 1). onCreate registers a screen on/off receiver and onDestroy cancels the
 * timer and unregisters the receiver. Below API 34, onTaskRemoved schedules an alarm that restarts
 * the service.
 */
package com.torteren.antivirus.clean.aztac.data.services.app_locker_service

import analytics.AnalyticsHolder
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.d1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import common.AppFlags
import common.consoleLogPrint
import compat.ForegroundCompat
import components.ComponentProvider
import androidx.core.content.ContextCompat
import java.util.Timer
import java.util.TreeMap
import antivirus.overlay.AppCheckTask
import antivirus.overlay.OverlayTask
import antivirus.overlay.ServiceComponent
import managers.ComponentManager
import monitor.AppCache
import monitor.MonitorState
import notifications.NotificationBuilder
import receivers.ScreenStateReceiver
import repository.ItemRepository

class ListenService : Service(), ComponentProvider {
    @JvmField val tag = "ListenService"
    val componentLock = Any()
    @Volatile
    var componentManager: ComponentManager? = null
    var injected = false
    /**
     * Rebuilt on every onStartCommand, so a repeated start replaces the previous object.
     */
    var overlay: d1_2? = null
    var handler: Handler? = null
    var timer: Timer? = null
    var timerTask: AppCheckTask? = null
    var monitorState: MonitorState? = null
    /**
     * Holds the last detected foreground package between polls; when the newest usage entry is
     * this app itself, the previous value is kept.
     */
    var currentPackage = ""

    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock, fun() {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            })
        }
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Returning null refuses binding, so the service can only be used by starting it.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.e(tag, "onBind: Not used" )
        return null
    }

    companion object {
        const val DEFAULT_ID = 0
        @JvmStatic
        fun ListenService.checkForegroundApp()  {
            var foregroundPackage: String?
            if (monitorState != null) {
                foregroundPackage = currentPackage

                val usage = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val time = System.currentTimeMillis()
                // Queries daily stats over the last 1,000,000 ms, which is about 16.7 minutes; an
                // app last used earlier than that window does not appear in the result.
                val stats: List<UsageStats> = usage.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, time - 1000 * 1000, time)
                if (stats.isNotEmpty()) {
                   // Keyed by lastTimeUsed, so lastKey() gives the most recently used package; two
                   // entries with the same timestamp overwrite each other, and the later one in
                   // the list wins.
                   val mySortedMap = TreeMap<Long, UsageStats>()
                    for (usageStats in stats) {
                        // Package names without a dot are skipped.
                        if (usageStats.packageName.contains(".")) {
                            mySortedMap[usageStats.lastTimeUsed] = usageStats
                        }
                    }
                    val current = if (mySortedMap.isNotEmpty()) mySortedMap[mySortedMap.lastKey()] else null
                    if (mySortedMap.isNotEmpty() && current != null) {
                        // If this service's own package is the newest entry, foregroundPackage
                        // keeps the previous currentPackage.
                        if (current.packageName != packageName){
                            foregroundPackage = current.packageName
                        }
                    }
                }
            } else {
                // With no MonitorState, currentPackage becomes the text "null" on the next line,
                // and that still counts as a change against lastPackageName.
                foregroundPackage = null
            }
            currentPackage = foregroundPackage.toString()

            // For the package installer and this app, the method returns here, so lastPackageName
            // is not updated and no overlay task is posted.
            if (arrayListOf("com.google.android.packageinstaller", "com.torteren.antivirus.clean.aztac").contains(currentPackage)) return


            // Acting only on a change means one app staying in front triggers the tasks once, not
            // on every one-second poll.
            if (currentPackage != monitorState?.lastPackageName) {
                consoleLogPrint("Current app: $currentPackage")
                monitorState?.lastPackageName = currentPackage
                // This callback runs on the Timer's background thread, so the overlay work is
                // posted to the main-looper handler; it is skipped while handler is still null.
                handler?.post(
                    OverlayTask(
                        this, 0
                    )
                )
                // Creates the shared cache and repository singletons with empty maps if nothing
                // has set them yet, so the lookups below never see null.
                if (AppCache.instance == null) {
                    val newCache = AppCache()
                    newCache.lockedApps = HashMap()
                    AppCache.instance = newCache
                }
                val appCache = AppCache.instance!!
                if (ItemRepository.instance == null) {
                    val newRepository = ItemRepository(5, false)
                    newRepository.items = HashMap<Any, Any>()
                    ItemRepository.instance = newRepository
                }
                val repository = ItemRepository.instance!!
                // Locked apps are only checked while the app lock setting is on
                if (java.lang.Boolean.parseBoolean((repository.items as HashMap<*, *>)["APP_LOCK"] as String?)) {
                    val lockedApps = appCache.lockedApps
                    consoleLogPrint(lockedApps.toString())
                    // parseBoolean is true only for the case-insensitive text "true", so a missing
                    // or null APP_LOCK entry counts as off.
                    if (lockedApps.isNotEmpty() && lockedApps.containsKey(currentPackage)) {
                        handler?.post(
                            OverlayTask(
                                this, 1
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Created with the service as its first argument when the instance is constructed; it is
     * registered in onCreate and unregistered in onDestroy.
     */
    val screenReceiver = ScreenStateReceiver(this, 5)

    /**
     * The injection step runs once per instance; the cast result is not kept, so the call only
     * makes sure the component is created and has the expected type.
     */
    override fun onCreate() {
        if (!this.injected) {
            this.injected = true

            generatedComponent() as ServiceComponent

        }
        super.onCreate()
        // Create an IntentFilter instance
        val intentFilter = IntentFilter().apply {
            // Screen on and off broadcasts reach only receivers registered at runtime, which is
            // why this is done here rather than in the manifest.
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }

        // Register the dynamic receiver
        try {
            registerReceiver(screenReceiver, intentFilter)
        } catch (e: IllegalArgumentException) {
            Log.e(tag, "Error registering receiver: $e")
        }
    }

    // Override onDestroy to unregister the dynamic receiver
    override fun onDestroy() {
        // Cancels the Timer and its task so that no poll runs after the service is gone;
        // unregistering throws IllegalArgumentException if the receiver was never registered, and
        // that case is only logged.
        super.onDestroy()
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
        try {
            unregisterReceiver(screenReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e(tag, "Error unregistering receiver: $e")
        }
    }

    /**
     * Each start posts the foreground notification, rebuilds the handler and overlay object, and
     * restarts polling; START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("cvv","createNotification: Called")
        val homeIntent = Intent(this, MainActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Tapping the notification opens MainActivity in a fresh task; FLAG_IMMUTABLE is required
        // for PendingIntents on Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            this,
            DEFAULT_ID,
            homeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE)
        if (manager != null) {
            val notificationManager = manager as NotificationManager
            val channelId = "10001"
            // Notification channels exist only from API 26, so below that the builder is used
            // without creating one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.setShowBadge(false)
                notificationChannel.lightColor =
                    ContextCompat.getColor(this, R.color.blue)
                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }
            val builder = NotificationBuilder(
                applicationContext,
                channelId
            )
            builder.notification.icon = R.drawable.down_arrow
            // Clearing auto-cancel and setting ongoing keeps the notification from being dismissed
            // by a tap or a swipe.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
            builder.channelId = channelId
            builder.priority = Notification.PRIORITY_MAX
            builder.contentIntent = pendingIntent
            // From API 26 only a title is set; older versions get the running text as content and
            // the app name as title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.antivirus_is_running))
            } else {
                builder.contentText = NotificationBuilder.limitCharSequenceLength(getString(R.string.antivirus_is_running))
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.app_name))
            }
            // From API 34 the foreground start goes through ForegroundCompat; older versions call
            // startForeground directly with id 1, which is DEFAULT_ID + 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForeground(this, builder.build())
            } else {
                startForeground(DEFAULT_ID + 1, builder.build())
            }
        }
        // Shared state read by checkForegroundApp; while it is null, each poll resets
        // currentPackage to "null".
        monitorState = MonitorState.instance
        handler = Handler(Looper.getMainLooper())
        val overlayManager = d1_2()
        overlayManager.e = PatternLockState()
        // A full-screen, translucent, non-focusable window; TYPE_PHONE is used below API 26, where
        // TYPE_APPLICATION_OVERLAY does not exist.
        overlayManager.d = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // The window manager is taken from the application context, not from the service.
        overlayManager.c = (MyApplication.context as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        overlay = overlayManager
        startRun()
        return START_STICKY
    }
    fun startRun() {
        try {
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null

            timer = Timer()

            // Cancel any existing TimerTask instance
            timerTask?.cancel()

            // Create a new TimerTask instance
            val task = AppCheckTask(this)
            // startRun cancels any earlier Timer first, so repeated starts leave only one polling
            // schedule; any exception during setup is logged and polling does not start.
            timerTask = task

            // Schedule the TimerTask to run immediately and repeatedly every second
            timer?.schedule(task, 0, 1000)

        } catch (e: Exception) {
            Log.e(tag, "Error in startRun: $e")
        }
    }

    /**
     * On API 34 and above it only passes a name to the analytics call and no restart is scheduled;
     * below that it passes one of two names depending on AppFlags.isSelected and then sets a
     * restart alarm.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    // The analytics instance is created lazily from the application context; if
                    // the context is null the throw below is caught silently and nothing is
                    // recorded.
                    if (AnalyticsHolder.firebaseAnalytics == null) {
                        val appContext = MyApplication.context
                        if (appContext != null) {
                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                        ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                    firebaseAnalytics.a(Bundle(), "Skipping_Restart_Listen_Service_14_Plus".trim())
                } catch (e: Exception) {
                }
            } else {
                if (AppFlags.isSelected) {
                    try {
                        if (AnalyticsHolder.firebaseAnalytics == null) {
                            val appContext = MyApplication.context
                            if (appContext != null) {
                                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                            }
                        }
                        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        firebaseAnalytics.a(Bundle(), "Restart_Listen_Service_From_Foreground".trim())
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        if (AnalyticsHolder.firebaseAnalytics == null) {
                            val appContext = MyApplication.context
                            if (appContext != null) {
                                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                            }
                        }
                        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        firebaseAnalytics.a(Bundle(), "Restart_Listen_Service_From_Background".trim())
                    } catch (e: Exception) {
                    }
                }
                val restartServiceIntent = Intent(applicationContext, ListenService::class.java)
                restartServiceIntent.setPackage(packageName)
                // Request code 1 with FLAG_ONE_SHOT, so this PendingIntent can start the service
                // only once.
                val restartServicePendingIntent =
                    PendingIntent.getService(applicationContext, DEFAULT_ID + 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Indexed assignment calls AlarmManager.set(type, time, intent): one second from
                // now on the elapsed-realtime clock, without waking the device.
                alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000] =
                    restartServicePendingIntent
            }
        } catch (e: Exception) {
            Log.e(tag, "Error in onTaskRemoved: $e")
        }
        // Runs after the restart logic even if an exception was caught and logged above.
        super.onTaskRemoved(rootIntent)
    }
}
