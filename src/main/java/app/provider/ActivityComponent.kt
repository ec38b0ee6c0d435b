/*
 * Builds one activity's dependency graph on top of the application graph. It subclasses
 * AppComponent with the app's module and graph as parent, so inherited providers serve app-wide
 * objects, and adds pieces tied to the activity. Its main work for screens is view-model creation:
 * viewModelBuilders maps class names to constructors fed from those providers. factorySource hands
 * the names and builders to ActivityContext, which pairs them with the default factory. The
 * injector interfaces let each screen type use this same object as its injector.
 */
package app.provider

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.lock.viewmodel.AppLockViewModel
import app.lock.viewmodel.AppsScanViewModel
import app.lock.viewmodel.BatteryInfoViewModel
import app.lock.viewmodel.DeviceInfoViewModel
import app.lock.viewmodel.HomeViewModel
import app.lock.viewmodel.JunkCleanerViewModel
import app.lock.viewmodel.PatternLockViewModel
import app.cache.CacheDelegate
import app.deviceinfo.JunkUseCase
import app.gallery.AlbumViewModel
import app.gallery.FolderViewModel
import app.gallery.MediaListViewModel
import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import hb.ItemRepository
import ie.AlbumRepository
import ie.FolderRepository
import ie.PhotoRepository
import storage.FileRepository
import app.serialization.ComponentImpl
import collections.KeySet
import holders.ObjectPair
import viewmodel.ViewModelEntryPoint
import app.listener.AppManagerComponent
import app.media.MediaComponent
import app.premium.SplashActivityInjector
import app.tasks.JunkCleanerComponent
import app.vault.VaultTrashInjector
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import filescan.FilesScanActivityInjector
import inject.Provider
import mainscreen.MainActivityInjector
import scan.ChooseScanActivityInjector
import screens.LanguageActivityInjector
import ui.handlers.AppUsageComponent

/**
 * The graph of one activity: the singleton providers of [appComponent] plus what belongs to the
 * activity itself.
 */
class ActivityComponent(activity: Activity, @JvmField val appComponent: AppComponent) :
    AppComponent(appComponent.appModule, appComponent, activity),
    SplashActivityInjector, MainActivityInjector, LanguageActivityInjector, ChooseScanActivityInjector,
    FilesScanActivityInjector, VaultTrashInjector, JunkCleanerComponent, MediaComponent,
    AppManagerComponent, AppUsageComponent, ViewModelEntryPoint, ComponentImpl {

    /**
     * Another name for the parent graph, for callers that read it under this field.
     */
    @JvmField val appGraph: AppComponent = appComponent

    /**
     * Builds an AppUpdateManager bound to this activity when the provider is asked.
     */
    @JvmField val appUpdateManagerProvider: Provider<AppUpdateManager> =
        Provider { AppUpdateManagerFactory.create(activity) }

    /** The view models with constructor arguments, built on the app graph by class name. */
    private val viewModelBuilders: Map<String, () -> ViewModel> = mapOf(
        AppsScanViewModel::class.java.name to { AppsScanViewModel(virusScannerProvider.get(), junkStateHolderProvider.get()) },
        HomeViewModel::class.java.name to { HomeViewModel(virusScannerProvider.get(), junkStateHolderProvider.get()) },
        AppLockViewModel::class.java.name to { AppLockViewModel(appLockDaoProvider.get()) },
        DeviceInfoViewModel::class.java.name to {
            // Device info needs both the device specs and the battery use case; battery info alone
            // needs only the latter.
            DeviceInfoViewModel(deviceSpecsProviderProvider.get(), batteryInfoUseCaseProvider.get())
        },
        BatteryInfoViewModel::class.java.name to { BatteryInfoViewModel(batteryInfoUseCaseProvider.get()) },
        JunkCleanerViewModel::class.java.name to { JunkCleanerViewModel(junkCleanerProvider.get()) },
        PatternLockViewModel::class.java.name to { PatternLockViewModel(pinStorageProvider.get()) },
        PhotosViewModel::class.java.name to {
            // The media holder and the hidden vault each get their own repository wrapper, and the
            // vault also feeds the use case.
            PhotosViewModel(ItemRepository(mediaHolderProvider.get(), 0), ItemRepository(hiddenVaultProvider.get(), 0), JunkUseCase(hiddenVaultProvider.get()))
        },
        VideosViewModel::class.java.name to {
            // Videos read the media holder through a cache delegate instead of the item repository
            // photos use.
            VideosViewModel(CacheDelegate(mediaHolderProvider.get(), 19), ItemRepository(hiddenVaultProvider.get(), 0), JunkUseCase(hiddenVaultProvider.get()))
        },
        FolderViewModel::class.java.name to { FolderViewModel(AlbumRepository(hiddenVaultProvider.get())) },
        AlbumViewModel::class.java.name to {
            // Every builder call makes new repositories, so two view models never share repository
            // instances.
            AlbumViewModel(PhotoRepository(hiddenVaultProvider.get()), FolderRepository(), AlbumRepository(hiddenVaultProvider.get()))
        },
        MediaListViewModel::class.java.name to {
            // The hidden vault provider is queried once per repository that needs it.
            MediaListViewModel(PhotoRepository(hiddenVaultProvider.get()), AlbumRepository(hiddenVaultProvider.get()),
                FolderRepository(), CacheDelegate(FileRepository(hiddenVaultProvider.get())))
        },
    )

    /**
     * The key set and builder map come from the same map, so every listed name has a builder.
     */
    override val factorySource = ComponentImpl.FactorySource { KeySet(viewModelBuilders.keys) to ObjectPair(viewModelBuilders) }
}

/**
 * Lets code refer to the activity graph as ActivityGraph.
 */
typealias ActivityGraph = ActivityComponent
