/*
 * Hides notifications from apps the user has blocked and saves a copy of each hidden one to a
 * database. The service is a notification listener: the system calls onListenerConnected once the
 * listener is bound and onNotificationPosted for each new notification. onCreate must run first,
 * because it fills the lateinit dependencies from a singleton component that generatedComponent
 * builds lazily. onNotificationPosted checks the posting package against a ";"-separated block
 * list. It cancels matching notifications and inserts a NotificationModel through the DAO on a
 * coroutine.
 */
package com.torteren.antivirus.clean.aztac.data.services

import android.app.NotificationManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import blocking.BlockController
import components.ComponentProvider
import app.data.DaoHolder
import app.serialization.ServiceComponentImpl
import injectors.NotificationCleanerServiceInjector
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import managers.ComponentManager
import app.model.NotificationModel

class NotificationCleanerService : NotificationListenerService(), ComponentProvider {
    lateinit var notificationManager: NotificationManager
    lateinit var daoHolder: DaoHolder
    lateinit var coroutineScope: CoroutineScope
    val componentLock = Any()
    @Volatile
    var componentManager: ComponentManager? = null
    lateinit var blockController: BlockController

    /**
     * Stays true after the first onCreate, so the dependency lookup runs at most once per service
     * instance.
     */
    var injected = false

    /**
     * On the first call it pulls the manager, DAO holder, scope and block controller from the
     * singleton component before super.onCreate(), so every later callback finds them set; on
     * repeat calls it only calls super.
     */
    override fun onCreate() {
        if (this.injected) {
            super.onCreate()
            return
        } else {

            this.injected = true


        // Initialize all lateinit variables
        val singletonComponent =
            ((generatedComponent() as NotificationCleanerServiceInjector) as ServiceComponentImpl).singletonComponent
        notificationManager = singletonComponent.notificationManagerProvider.get() as NotificationManager
        daoHolder = singletonComponent.daoHolderProvider.get() as DaoHolder
        coroutineScope = singletonComponent.coroutineScopeProvider.get() as CoroutineScope
        blockController = singletonComponent.blockControllerProvider.get() as BlockController
        super.onCreate()
    }
    }

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the manager
     * exists, and the second check inside the lock stops a second thread from replacing a manager
     * that was just created.
     */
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


    override fun onDestroy() {
        super.onDestroy()
        // Removes this app's notification with id 100 when the listener stops.
        notificationManager.cancel(100)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {

    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        try {
            // Clears every notification showing at the moment the listener is bound; any exception
            // is swallowed, so a failure here does not stop the listener from connecting.
            cancelAllNotifications()
        } catch (ex: Exception) {

        }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        notification?.let {
            val postedPackageName = notification.packageName
            // The blocked packages are stored as one ";"-separated string
            val blockedIndex = blockController.preferences.getBlockedApps().split(";")
                .indexOfFirst { blockedPackage -> blockedPackage == postedPackageName }
            // A match needs the exact whole name: with "com.a;com.b" stored, "com.b" gives index 1
            // and is blocked, while "com" gives -1; an empty stored string splits to one empty
            // entry, which matches no real package.
            if (blockedIndex != -1) {
                // Notifications posted by the "android" system package are never cancelled, even
                // if that name is in the block list.
                if (notification.packageName != "android") {
                    try {
                        val promo_title = notification.notification.extras.getCharSequence("android.title")
                        val promo_message = notification.notification.extras.getCharSequence("android.text")
                        // CharSequence? toString on null yields "null", so a notification with
                        // neither a title nor a text extra is left showing and not stored.
                        if (promo_title.toString() == "null" && promo_message.toString() == "null") return
                        val n_title = promo_title.toString()
                        val n_subtitle = notification.notification.extras.getCharSequence("android.text").toString()
                        val n_pkg_name = notification.packageName
                        val n_app_pkg_name = notification.packageName
                        val n_time = Calendar.getInstance().timeInMillis
                        // The id is passed as 0, the package name fills both package fields, and
                        // the time is when this listener handled the notification, not the
                        // notification's own post time.
                        val notificationModel = NotificationModel(
                            0,
                            n_title,
                            n_subtitle,
                            n_pkg_name,
                            n_app_pkg_name,
                            n_time
                        )
                        // The notification is cancelled by its key before the insert is launched,
                        // so it disappears even if the database write later fails.
                        cancelNotification(notification.key)
                        // The insert runs asynchronously on the injected scope and can finish
                        // after this callback returns; exceptions thrown inside it are not caught
                        // by the surrounding try.
                        coroutineScope.launch {
                            daoHolder.notificationDao.insert(notificationEntity = notificationModel)
                        }
                    } catch (ex: Exception) {

                    }
                } else {
                    super.onNotificationPosted(notification)
                }
            } else {
                super.onNotificationPosted(notification)
            }
        }
    }
}
