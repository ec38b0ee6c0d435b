/*
 * Sets up process-wide state when the app starts and then tracks the visible activity. onCreate
 * runs injectDependencies first, which pulls the settings and the notification manager from the
 * component graph and then calls Application.onCreate. It then applies night mode 1 to every live
 * delegate, starts Koin once, and ends in initServices. initServices registers this object as the
 * listener for every activity's lifecycle, creates a notification channel, and starts Firebase
 * crash reporting and messaging. The lifecycle callbacks write the foreground activity into
 * currentActivity and set the static flags AdState.allowed, AdState.paused and
 * ActivityUtils.isSelected. Other code shares these flags. The order matters, because the channel
 * step uses notificationManager, which is only set by injectDependencies.
 */
package com.torteren.antivirus.clean.aztac.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.coroutines.ActionHandler
import b4.PermissionCallback
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.internal.util.a_2
import com.google.firebase.messaging.FirebaseMessaging
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import app.startup.ContainerSetup
import ej.GlobalHolder
import app.executor.AdState
import app.executor.FirebaseCore
import org.koin.core.error.KoinApplicationAlreadyStartedException
import app.dispatch.NightModeDelegate
import app.dispatch.NightModeDelegateImpl
import kd.AppSettings
import app.provider.AppComponent2
import o9.CrashReporter
import app.billing.ActivityUtils
import pg.ComponentManager
import rg.ComponentProvider
import u.CompactSetIterator
import y2.ComponentSupplier
import java.lang.ref.WeakReference

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, ComponentProvider, androidx.work.Configuration.Provider {

    /** WorkManager starts on first use with the factory that gives CleanupWorker its assisted arguments. */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder()
            .setWorkerFactory(com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorkerFactory(this)).build()

    /**
     * Holds the last activity that was created, started or resumed, so it can be an activity that
     * is no longer visible.
     */
    var currentActivity: Activity? = null
    private lateinit var notificationManager: NotificationManager
    lateinit var appSettings: AppSettings
    /**
     * Keeps the component lookups to a single run, but super.onCreate still runs on every call of
     * injectDependencies.
     */
    private var injectionDone = false
    private var lifecycleRegistered = false
    var servicesStarted = false
    val componentManager = ComponentManager(ComponentSupplier(this, 19))
    /**
     * Exposes the same graph that injectDependencies casts to AppComponent2.
     */
    override fun getComponent(): Any = componentManager.getComponent()

    /**
     * onCreate reaches Application.onCreate only through this method, so removing the call below
     * would skip the superclass setup.
     */
    private fun injectDependencies() {
        if (!injectionDone) {
            injectionDone = true
            val components = componentManager.getComponent() as AppComponent2
            appSettings = components.appSettingsProvider.get()
            notificationManager = components.notificationManagerProvider.get()
        }
        super.onCreate()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops a late destroy of an older activity from clearing a newer one
        // that has already started.
        if (currentActivity === activity) currentActivity = null
        // Any destroy, whichever activity it is, re-allows ads and clears the paused flag.
        AdState.allowed = true
        AdState.paused = false
    }

    override fun onActivityPaused(activity: Activity) {
        ActivityUtils.isSelected = false
        AdState.paused = true
    }

    override fun onActivityResumed(activity: Activity) {
        AdState.paused = false
        ActivityUtils.isSelected = true

        currentActivity = activity
        // Example: resuming SplashActivity or an AdActivity sets allowed to false, and resuming
        // any other activity sets it to true.
        AdState.allowed = !(activity is SplashActivity || activity is AdActivity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        // Same rule as onActivityResumed. Because start comes before resume, the flag is already
        // correct while the activity becomes visible.
        AdState.allowed = (activity !is SplashActivity && activity !is AdActivity)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    fun initServices() {
        // The flag is set before any step runs, so a step that throws is never retried by a later
        // call.
        if (lifecycleRegistered) return
        lifecycleRegistered = true

        // Each setup step is best effort; failures are ignored
        try {
            registerActivityLifecycleCallbacks(this)
        } catch (e: Exception) {
        }
        // Each step has its own try, so a failure while building the channel does not stop the
        // Firebase setup.
        try {
            // Notification channels exist only from API 26. Both the id and the visible name come
            // from the app_name string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = getString(R.string.app_name)
                a_2.s()
                val channel = com.mbridge.msdk.playercommon.exoplayer2.util.a_2.c(id, id)
                com.mbridge.msdk.playercommon.exoplayer2.util.a_2.n(channel)
                com.mbridge.msdk.playercommon.exoplayer2.util.a_2.y(channel)
                com.mbridge.msdk.playercommon.exoplayer2.util.a_2.A(channel)
                com.mbridge.msdk.playercommon.exoplayer2.util.a_2.C(channel)
                a_2.t(channel)
                notificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }

        try {
            FirebaseCore.initialize(this@MyApplication)
            // A missing crash component throws, and the catch below swallows it, so the messaging
            // setup is skipped as well.
            val crashReporter = FirebaseCore.getDefault().get(CrashReporter::class.java) as CrashReporter?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            crashReporter.activate()
            // getInstance runs while holding a lock on the FirebaseMessaging class.
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(FirebaseCore.getDefault())
            }
            messaging.h.onSuccessTask(PermissionCallback(packageName, 27))
            messaging.h.onSuccessTask(PermissionCallback(getString(R.string.app_name), 27))
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        injectDependencies()
        // Once this is assigned, context and appContext return this value instead of null.
        MyApplication.applicationContext = getApplicationContext()
        // Switch to night mode 1 and re-apply it on every live delegate
        if (NightModeDelegate.defaultNightMode != 1) {
            NightModeDelegate.defaultNightMode = 1
            // The walk runs under the delegates lock, so the set cannot change during the
            // iteration. References whose delegate has been collected are skipped.
            synchronized(NightModeDelegate.lock) {
                val iterator = CompactSetIterator(NightModeDelegate.activeDelegates)
                while (iterator.hasNext()) {
                    val delegate = (iterator.next() as WeakReference<*>).get() as NightModeDelegate?
                    if (delegate != null) {
                        (delegate as NightModeDelegateImpl).applyNightMode(true, true)
                    }
                }
            }

        }
        // Start Koin; only one application may be started
        val configure = ActionHandler(this, 18)
        // The check and the assignment share one lock, so two callers cannot both start Koin. A
        // second start in the same process throws.
        synchronized(GlobalHolder.INSTANCE) {
            val koinApplication = ContainerSetup()
            if (GlobalHolder.koin != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalHolder.koin = koinApplication.koin
            configure.invoke(koinApplication)
            // Eager instances are created only after configure has run on the application.
            koinApplication.koin.createEagerInstances()
        }
        // notificationManager is set by now: the lifecycle callbacks, the notification channel
        // and Firebase start here, once per process.
        initServices()
    }

    companion object {
        /**
         * The context lives as long as the process. context returns null before onCreate instead
         * of throwing the way reading the lateinit would.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var applicationContext: Context

        /** Other names the code gives [applicationContext]. */
        val context: Context? get() = if (::applicationContext.isInitialized) applicationContext else null
        val appContext: Context? get() = context
    }

}
