/*
 * Builds the dependency graph. The root graph is an AppComponent2 made with no parent, and it
 * creates one provider per dependency, each backed by ProviderFactory with an index. A child graph
 * made with a parent copies every provider reference from the parent instead of making its own.
 * Scoped providers go through Dagger's DoubleCheck, so the first get builds the object and every
 * later get, through any graph, returns that same instance. Unscoped ones ask the factory anew on
 * each get. The trailing fields are aliases that hand out the same provider objects under the
 * names the screens use.
 */
package app.provider

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.view.WindowManager
import adapters.TemporaryFilesAdapter
import ads.AdManager
import app.ads.SplashAdListener
import app.ads2.NativeAdLoader
import app.billing.BillingManager
import app.billing.NetworkChecker
import app.billing.NetworkSettingsHolder
import app.billing.PrefsStore
import app.billing.StorageInfo
import app.billing.SubscriptionPurchaseHandler
import app.data.DaoHolder
import app.dao.AppLockDao
import app.deviceinfo.BatteryInfoUseCase
import app.deviceinfo.DeviceSpecsProvider
import app.deviceinfo.JunkCleaner
import app.deviceinfo.JunkStateHolder
import app.media2.PinStorage
import app.paging.VirusScanner
import hidden.HiddenVault
import consent.ConsentHelper
import dagger.internal.DoubleCheck
import hidden.VaultContextHolder
import inject.Provider
import kd.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ui.notification.NotificationHolder
import uh.ConfigRepository

/** The application context the singleton graph is built on. */
class AppModule(@JvmField val context: Context)

/**
 * The application graph. The singleton instance is an [AppComponent2]; an activity graph
 * ([ActivityComponent]) is built on it and shares every provider, so both hand out the same
 * singletons.
 */
@Suppress("UNCHECKED_CAST")
open class AppComponent internal constructor(
    @JvmField val appModule: AppModule,
    parent: AppComponent?,
    @JvmField val activity: Activity?
) {
    /**
     * On the root graph parent is null, so the graph itself must be an AppSingletonComponent or
     * this cast throws ClassCastException. A child graph takes the parent's value, so graphs
     * chained at any depth all point at the one root.
     */
    @JvmField val singletonComponent: AppSingletonComponent = parent?.singletonComponent ?: this as AppSingletonComponent

    /** The SavedStateHandle a ViewModel-scoped graph carries; unset on the application graph. */
    @JvmField var value: Any? = null

    /**
     * Wraps the factory in DoubleCheck, which builds the object on the first get and returns the
     * cached instance after that. The cast of this to AppComponent2 means only the root graph can
     * call this. Child graphs never reach it, because the elvis right side runs only when parent
     * is null.
     */
    private fun <T : Any> scoped(index: Int): Provider<T> =
        DoubleCheck.provider<Provider<T>, T>(ProviderFactory(this as AppComponent2, index) as Provider<T>)

    /**
     * Uses the same factory without caching, so every get goes back to ProviderFactory for its
     * object.
     */
    private fun <T> unscoped(index: Int): Provider<T> = ProviderFactory(this as AppComponent2, index) as Provider<T>

    /**
     * Every provider field follows this pattern. With a parent, the parent's provider object is
     * reused, so a scoped singleton exists once across the root and all graphs built on it.
     * Without a parent, a provider is made here. Apart from the graph, the index is the only input
     * ProviderFactory gets, so the index alone decides what this provider yields.
     */
    @JvmField val prefsProvider: Provider<PrefsStore> = parent?.prefsProvider ?: scoped(1)
    @JvmField val networkCheckerProvider: Provider<NetworkChecker> = parent?.networkCheckerProvider ?: scoped(2)
    @JvmField val connectivityManagerProvider: Provider<ConnectivityManager> = parent?.connectivityManagerProvider ?: unscoped(3)
    @JvmField val notificationManagerProvider: Provider<NotificationManager> = parent?.notificationManagerProvider ?: unscoped(4)
    @JvmField val notificationHolderProvider: Provider<NotificationHolder> = parent?.notificationHolderProvider ?: scoped(6)
    @JvmField val activityManagerProvider: Provider<ActivityManager> = parent?.activityManagerProvider ?: unscoped(7)
    @JvmField val notificationProvider: Provider<Notification> = parent?.notificationProvider ?: scoped(8)
    @JvmField val billingManagerProvider: Provider<BillingManager> = parent?.billingManagerProvider ?: scoped(9)
    /**
     * Unscoped, so nothing here caches the scope; each get returns whatever the factory yields at
     * that moment.
     */
    @JvmField val scopeProvider: Provider<CoroutineScope> = parent?.scopeProvider ?: unscoped(10)
    @JvmField val subscriptionPurchaseHandlerProvider: Provider<SubscriptionPurchaseHandler> =
        parent?.subscriptionPurchaseHandlerProvider ?: scoped(11)
    @JvmField val splashAdListenerProvider: Provider<SplashAdListener> = parent?.splashAdListenerProvider ?: scoped(12)
    @JvmField val consentHelperProvider: Provider<ConsentHelper> = parent?.consentHelperProvider ?: scoped(13)
    @JvmField val adManagerProvider: Provider<AdManager> = parent?.adManagerProvider ?: scoped(14)
    @JvmField val nativeAdLoaderProvider: Provider<NativeAdLoader> = parent?.nativeAdLoaderProvider ?: scoped(15)
    @JvmField val networkSettingsHolderProvider: Provider<NetworkSettingsHolder> = parent?.networkSettingsHolderProvider ?: scoped(16)
    @JvmField val contextProvider: Provider<Context> = parent?.contextProvider ?: unscoped(17)
    @JvmField val glideProvider: Provider<Any> = parent?.glideProvider ?: scoped(18)
    @JvmField val appOpsManagerProvider: Provider<AppOpsManager> = parent?.appOpsManagerProvider ?: unscoped(19)
    @JvmField val daoHolderProvider: Provider<DaoHolder> = parent?.daoHolderProvider ?: scoped(22)
    @JvmField val alertDaoProvider: Provider<Any> = parent?.alertDaoProvider ?: scoped(23)
    @JvmField val databaseProvider: Provider<Any> = parent?.databaseProvider ?: scoped(24)
    @JvmField val blockControllerProvider: Provider<Any> = parent?.blockControllerProvider ?: scoped(25)
    @JvmField val batteryInfoUseCaseProvider: Provider<BatteryInfoUseCase> = parent?.batteryInfoUseCaseProvider ?: scoped(28)
    @JvmField val batteryManagerProvider: Provider<BatteryManager> = parent?.batteryManagerProvider ?: unscoped(29)
    @JvmField val cameraManagerProvider: Provider<CameraManager> = parent?.cameraManagerProvider ?: unscoped(31)
    @JvmField val wifiManagerProvider: Provider<WifiManager> = parent?.wifiManagerProvider ?: unscoped(32)
    @JvmField val windowManagerProvider: Provider<WindowManager> = parent?.windowManagerProvider ?: unscoped(33)
    @JvmField val storageInfoProvider: Provider<StorageInfo> = parent?.storageInfoProvider ?: scoped(34)
    @JvmField val fileDaoProvider: Provider<Any> = parent?.fileDaoProvider ?: scoped(37)
    @JvmField val cleanerScopeProvider: Provider<CoroutineDispatcher> = parent?.cleanerScopeProvider ?: unscoped(42)
    @JvmField val vaultContextHolderProvider: Provider<VaultContextHolder> = parent?.vaultContextHolderProvider ?: scoped(43)
    /**
     * Declaration order need not follow index order; the index, not the position, picks what the
     * factory builds.
     */
    @JvmField val pinStorageProvider: Provider<PinStorage> = parent?.pinStorageProvider ?: scoped(27)
    @JvmField val deviceSpecsProviderProvider: Provider<DeviceSpecsProvider> = parent?.deviceSpecsProviderProvider ?: scoped(30)
    @JvmField val hiddenVaultProvider: Provider<HiddenVault> = parent?.hiddenVaultProvider ?: scoped(36)
    @JvmField val mediaHolderProvider: Provider<hidden.MediaHolder> = parent?.mediaHolderProvider ?: scoped(35)
    @JvmField val virusScannerProvider: Provider<VirusScanner> = parent?.virusScannerProvider ?: scoped(39)
    @JvmField val junkStateHolderProvider: Provider<JunkStateHolder> = parent?.junkStateHolderProvider ?: scoped(40)
    @JvmField val junkCleanerProvider: Provider<JunkCleaner> = parent?.junkCleanerProvider ?: scoped(41)
    @JvmField val appLockDaoProvider: Provider<AppLockDao> = parent?.appLockDaoProvider ?: scoped(44)

    /**
     * Built directly rather than through ProviderFactory, but still memoized by DoubleCheck, so
     * one ConfigRepository is shared by every graph.
     */
    @JvmField val configRepositoryProvider: Provider<ConfigRepository> =
        parent?.configRepositoryProvider ?: DoubleCheck.provider<Provider<ConfigRepository>, ConfigRepository>(Provider { ConfigRepository() })
    /**
     * Not memoized, so each get builds a new adapter. contextProvider is read inside the lambda at
     * get time, not while this field is initialized.
     */
    @JvmField val temporaryFilesAdapterProvider: Provider<TemporaryFilesAdapter> =
        parent?.temporaryFilesAdapterProvider ?: Provider { TemporaryFilesAdapter(contextProvider.get()) }
    // The media loader keeps it as its coroutine scope (CoroutineScope), so the job comes inside a scope.
    @JvmField val jobProvider: Provider<Any> = parent?.jobProvider ?: Provider { CoroutineScope(Job()) }

    // Other names the screens use for the same providers.
    @JvmField val prefsStoreProvider: Provider<PrefsStore> = prefsProvider
    /**
     * Aliases copy the provider reference, so a scoped object is identical under either name. They
     * must stay below their targets: Kotlin runs property initializers top to bottom, and an alias
     * declared first would capture null.
     */
    @JvmField val sharePreferenceProvider: Provider<PrefsStore> = prefsProvider
    /**
     * Hands out the same PrefsStore instance, typed as AppSettings.
     */
    @JvmField val appSettingsProvider: Provider<AppSettings> = prefsProvider
    @JvmField val serviceHandlerProvider: Provider<NotificationHolder> = notificationHolderProvider
    @JvmField val subscriptionHandlerProvider: Provider<SubscriptionPurchaseHandler> = subscriptionPurchaseHandlerProvider
    @JvmField val purchaseHandlerProvider: Provider<SubscriptionPurchaseHandler> = subscriptionPurchaseHandlerProvider
    @JvmField val injectedServiceProvider: Provider<SubscriptionPurchaseHandler> = subscriptionPurchaseHandlerProvider
    @JvmField val adsViewModelProvider: Provider<AdManager> = adManagerProvider
    @JvmField val adsHelperProvider: Provider<AdManager> = adManagerProvider
    @JvmField val nativeAdControllerProvider: Provider<NativeAdLoader> = nativeAdLoaderProvider
    @JvmField val utilityHelperProvider: Provider<ConsentHelper> = consentHelperProvider
    @JvmField val coroutineScopeProvider: Provider<CoroutineScope> = scopeProvider
}

/** The singleton graph as the screens' injectors name it; the instance is an [AppComponent2]. */
open class AppSingletonComponent internal constructor(appModule: AppModule) : AppComponent(appModule, null, null)

/** The application's singleton graph, created once by MyApplication's component manager. */
class AppComponent2(appModule: AppModule) : AppSingletonComponent(appModule)
