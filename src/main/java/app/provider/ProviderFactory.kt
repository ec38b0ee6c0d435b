/*
 * Supplies the app's objects by integer index: each ProviderFactory is bound to one index, and its
 * get() builds, looks up or returns the object for that slot. Constructor arguments come through
 * the other providers held by the AppComponent2 component and are cast from Any to the expected
 * type, so each provider must hand back the type its cast expects. System services come from the
 * component's context, Room DAOs from databaseProvider, and one slot resolves through Koin. An
 * index with no branch fails at once with an AssertionError carrying the index.
 */
package app.provider

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews

import app.coroutines.ViewUtils
import app.executor.AdState
import app.database.DatabaseCallback
import app.media2.PinStorage
import app.paging.VirusScanner
import app.ads.SplashAdListener
import app.ads2.NativeAdLoader
import app.ui.adapter.NotificationAppsAdapter
import app.billing.BillingManager
import app.billing.NetworkChecker
import app.billing.NetworkSettingsHolder
import app.billing.PrefsStore
import app.billing.StorageInfo
import app.billing.SubscriptionPurchaseHandler
import app.data.DaoHolder
import app.deviceinfo.BatteryInfoUseCase
import app.deviceinfo.DeviceSpecsProvider
import app.deviceinfo.FileHasher
import app.deviceinfo.JunkCleaner
import app.deviceinfo.JunkStateHolder
import app.scan.ui.Bundle2
import consent.ConsentHelper
import hidden.HiddenVault
import hidden.MediaHolder
import hidden.VaultContextHolder
import ads.AdManager
import ui.notification.NotificationHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.room.AppDatabase
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import compat.app.NotificationBuilder
import compat.app.NotificationStyle
import compat.content.ContextCompat
import scheduling.IoDispatcher
import coroutine.CoroutineDispatcher
import coroutine.CoroutineLauncher
import coroutine.CoroutineScope
import dispatch.MainDispatcherHolder
import blocker.BlockController
import inject.Provider
import org.koin.core.registry.ScopeRegistry
import dao.AlertDao
import dao.AppDatabase2
import subscription.SubscriptionRepository
import images.ImageLoader

/**
 * index picks the branch of get() and stays fixed for the life of the instance, while component is
 * read again on every call rather than captured in advance.
 */
class ProviderFactory(
    private val component: AppComponent2,
    private val index: Int
) : Provider<Any> {

    /**
     * Most branches build a new object on each call, so any sharing between calls must come from
     * how the component wraps this provider. If a dependency has the wrong type, the cast throws
     * ClassCastException when get() runs, not when the factory is built.
     */
    override fun get(): Any = when (index) {

        0 -> SubscriptionRepository(
            component.prefsProvider.get() as PrefsStore,
            component.networkCheckerProvider.get() as NetworkChecker
        )

        // The SharedPreferences file is named by the app_name string resource and opened in
        // private mode, so every PrefsStore built here reads and writes the same file.
        1 -> {
            val ctx = component.appModule.context
            PrefsStore().apply {
                prefs = ctx.getSharedPreferences(ctx.getString(R.string.app_name), Context.MODE_PRIVATE)
                // The editor is taken from prefs, so it depends on prefs having been assigned on
                // the line above.
                prefsEditor = prefs.edit()
            }
        }

        2 -> NetworkChecker(
            component.connectivityManagerProvider.get() as ConnectivityManager
        )

        3 -> component.appModule.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        4 -> component.appModule.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The main dispatcher is passed to ViewUtils.checkNotNull and then returned unchanged,
        // since also yields its receiver.
        5 -> MainDispatcherHolder.dispatcher.also { ViewUtils.checkNotNull(it) }

        6 -> NotificationHolder(
            component.activityManagerProvider.get() as ActivityManager,
            component.notificationProvider.get() as Notification,
            component.notificationManagerProvider.get() as NotificationManager
        )

        7 -> component.appModule.context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Builds the features notification with four tap targets and posts it as a side effect, so
        // each call to get() on this slot posts notification id 99 again before returning the
        // Notification object.
        8 -> {
            val ctx = component.appModule.context
            // A single Intent starts MainActivity as a new launcher task with dest set to junk,
            // and the flags clear any existing task so the tap opens on a fresh stack.
            val intent = Intent(ctx, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FromFeaturesNotifications", true)
                putExtra("dest", "junk")
            }
            val pkg = ctx.packageName
            // The alternate layout is chosen only when SDK_INT equals TIRAMISU exactly; API 32 and
            // API 34 both fall through to features_notification.
            val layout = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU)
                R.layout.features_notification_13 else R.layout.features_notification
            RemoteViews(pkg, layout).apply {
                setTextViewText(R.id.virusText, ctx.getString(R.string.virus_scan))
                setTextViewText(R.id.junkText, ctx.getString(R.string.junk_cleaner))
                setTextViewText(R.id.duplicateText, ctx.getString(R.string.duplicate_files))
                setTextViewText(R.id.notiText, ctx.getString(R.string.notification_blocker))
                // Each PendingIntent gets its own request code (1, 3, 4, 5), so the system keeps
                // them as separate entries. With one shared code, FLAG_UPDATE_CURRENT would let
                // later extras replace earlier ones and all four buttons would carry the same
                // feature. The same Intent object has its NotificationFeature extra overwritten
                // just before each PendingIntent is created.
                setOnClickPendingIntent(
                    R.id.virusLayout,
                    PendingIntent.getActivity(
                        ctx, 1,
                        intent.apply { putExtra("NotificationFeature", "VirusScan") },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                setOnClickPendingIntent(
                    R.id.junkLayout,
                    PendingIntent.getActivity(
                        ctx, 3,
                        intent.apply { putExtra("NotificationFeature", "JunkCleaner") },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                setOnClickPendingIntent(
                    R.id.duplicateLayout,
                    PendingIntent.getActivity(
                        ctx, 4,
                        intent.apply { putExtra("NotificationFeature", "DuplicateFiles") },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                setOnClickPendingIntent(
                    R.id.notiLayout,
                    PendingIntent.getActivity(
                        ctx, 5,
                        intent.apply { putExtra("NotificationFeature", "NotificationBlocker") },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }.let { notification ->
                NotificationBuilder(ctx, ctx.getString(R.string.app_name)).apply {
                    // The same RemoteViews serves as both the collapsed and the expanded content,
                    // so the two views look identical.
                    contentView = notification
                    bigContentView = notification
                    this.notification.icon = R.drawable.img_app_icon
                    // The numeric flags are passed to NotificationBuilder as given; this branch
                    // sets two of them and clears one.
                    setFlag(2,  true)
                    setFlag(16, false)
                    setFlag(8,  true)
                    setStyle(NotificationStyle(0, false))
                    priority = 1
                    color = ContextCompat.getColor(ctx, R.color.blue)
                }
                    .build()
                    .also {
                        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(99, it)
                    }
            }
        }

        // BillingManager and SubscriptionPurchaseHandler both take scopeProvider and
        // prefsProvider, so any instance sharing those providers give applies to both.
        9 -> BillingManager(
            component.appModule.context,
            component.networkCheckerProvider.get() as NetworkChecker,
            component.prefsProvider.get() as PrefsStore,
            component.scopeProvider.get() as CoroutineScope
        )

        // The scope is created on IoDispatcher.instance, the same object slot 42 returns.
        10 -> CoroutineLauncher.createScope(IoDispatcher.instance)

        11 -> SubscriptionPurchaseHandler(
            component.appModule.context,
            component.scopeProvider.get() as CoroutineScope,
            component.prefsProvider.get() as PrefsStore
        )

        12 -> {
            // The dependencies are resolved, but the listener is created without them
            component.consentHelperProvider.get() as ConsentHelper
            component.networkCheckerProvider.get() as NetworkChecker
            component.prefsProvider.get() as PrefsStore
            SplashAdListener()
        }

        // ConsentHelper is the first argument of both ad slots below, which reach it through
        // consentHelperProvider.
        13 -> ConsentHelper(component.appModule.context)

        // Slots 14 and 15 resolve the same three dependencies and pass them in the same order:
        // consent helper, network checker, prefs.
        14 -> {
            val consentHelper = component.consentHelperProvider.get() as ConsentHelper
            val prefs = component.prefsProvider.get() as PrefsStore
            val networkChecker = component.networkCheckerProvider.get() as NetworkChecker
            AdManager(consentHelper, networkChecker, prefs)
        }

        15 -> NativeAdLoader(
            component.consentHelperProvider.get() as ConsentHelper,
            component.networkCheckerProvider.get() as NetworkChecker,
            component.prefsProvider.get() as PrefsStore
        )

        16 -> NetworkSettingsHolder()

        // Returns the component's context unchanged.
        17 -> component.appModule.context

        // The Glide request manager is bound to the context from appModule, and ImageLoader and
        // NotificationAppsAdapter receive it through glideProvider.
        18 -> Glide.with(component.appModule.context)

        19 -> component.appModule.context
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        20 -> ImageLoader(
            component.contextProvider.get() as Context,
            component.glideProvider.get() as RequestManager
        )

        21 -> component.appModule.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // DaoHolder wraps the alert DAO from alertDaoProvider.
        22 -> DaoHolder(component.alertDaoProvider.get() as AlertDao)

        23 -> (component.databaseProvider.get() as AppDatabase).alertDao()
            .also { ViewUtils.checkNotNull(it) }

        // Opens the Room database file my_app_Db with DatabaseCallback registered before build().
        // The DAO branches cast databaseProvider's result to this same AppDatabase class.
        24 -> androidx.room.Room.databaseBuilder(
            component.appModule.context,
            AppDatabase::class.java,
            "my_app_Db"
        ).apply { addCallback(DatabaseCallback) }.build() as AppDatabase

        25 -> BlockController(component.prefsProvider.get() as PrefsStore)

        26 -> NotificationAppsAdapter(component.glideProvider.get() as RequestManager)

        27 -> PinStorage(component.prefsProvider.get() as PrefsStore)

        28 -> BatteryInfoUseCase(component.batteryManagerProvider.get() as BatteryManager)

        29 -> component.appModule.context
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // DeviceSpecsProvider needs six providers, including BatteryInfoUseCase, which in turn is
        // built from the BatteryManager from batteryManagerProvider.
        30 -> DeviceSpecsProvider(
            component.cameraManagerProvider.get() as CameraManager,
            component.wifiManagerProvider.get() as WifiManager,
            component.windowManagerProvider.get() as WindowManager,
            component.storageInfoProvider.get() as StorageInfo,
            component.batteryInfoUseCaseProvider.get() as BatteryInfoUseCase,
            component.prefsProvider.get() as PrefsStore
        )

        31 -> component.appModule.context
            .getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // WifiManager is requested from applicationContext rather than the context itself, the
        // form Android recommends so the service does not hold a shorter-lived context.
        32 -> component.appModule.context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        33 -> component.appModule.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager

        34 -> StorageInfo(component.activityManagerProvider.get() as ActivityManager)

        35 -> MediaHolder(component.appModule.context)

        // HiddenVault receives the file DAO from fileDaoProvider, cast to AppDatabase2.
        36 -> HiddenVault(
            component.appModule.context,
            component.fileDaoProvider.get() as AppDatabase2
        )

        37 -> (component.databaseProvider.get() as AppDatabase).fileDao()
            .also { ViewUtils.checkNotNull(it) }

        38 -> FileHasher(component.contextProvider.get() as Context)

        39 -> {
            // VirusScanner is not built here but looked up in Koin's scope registry. If
            // Bundle2.koinApplication is null, get() throws IllegalStateException instead of
            // returning.
            val koinApplication = Bundle2.koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            (koinApplication.registry as ScopeRegistry).scope.get(VirusScanner::class) as VirusScanner
        }

        40 -> JunkStateHolder(component.prefsProvider.get() as PrefsStore)

        41 -> JunkCleaner(
            component.contextProvider.get() as Context,
            component.cleanerScopeProvider.get() as CoroutineDispatcher,
            component.vaultContextHolderProvider.get() as VaultContextHolder,
            component.prefsProvider.get() as PrefsStore
        )

        // Returns the same IoDispatcher.instance used to build the scope in slot 10, after passing
        // it to ViewUtils.checkNotNull.
        42 -> IoDispatcher.instance.also { ViewUtils.checkNotNull(it) }

        43 -> VaultContextHolder(component.contextProvider.get() as Context)

        44 -> (component.databaseProvider.get() as AppDatabase).appLockDao()
            .also { ViewUtils.checkNotNull(it) }

        else -> throw AssertionError(index)
    }
}
