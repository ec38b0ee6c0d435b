package app.provider

import android.app.Activity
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
    AppManagerComponent, AppUsageComponent {

    @JvmField val appGraph: AppComponent = appComponent

    @JvmField val appUpdateManagerProvider: Provider<AppUpdateManager> =
        Provider { AppUpdateManagerFactory.create(activity) }
}

typealias ActivityGraph = ActivityComponent
