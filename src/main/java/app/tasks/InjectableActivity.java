/*
 * Base activity that fills a subclass's fields from a generated dependency component the first
 * time inject is called. The int given to the constructor says which of four activity subclasses
 * this instance is, and inject casts both the component and this to the matching types. Every
 * branch reads the same AppSingletonComponent providers for the shared ad, billing, config,
 * consent, network, notification and preference fields, then builds that subclass's own adapters.
 * The injected flag makes later calls return at once.
 */
package app.tasks;

import app.ads.SplashAdListener;
import app.ads2.NativeAdActivity;
import app.billing.SubscriptionPurchaseHandler;
import app.junk.JunkListAdapter;
import app.listener.AppManagerComponent;
import app.media.MediaComponent;
import app.provider.AppComponent;
import app.provider.AppSingletonComponent;
import app.ui.adapter.AppListAdapter;
import app.ui.adapter.MediaFeatureAdapter;
import app.ui.adapter.ToolsAdapter;
import kotlinx.coroutines.CoroutineScope;
import ui.handlers.AppUsageComponent;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;

/**
 * inject is overridden as final here, so subclasses cannot replace the once-only guard or the
 * branch selection.
 */
public abstract class InjectableActivity extends NativeAdActivity {
    /**
     * Set to true before the switch runs. If a provider or cast throws partway through, later
     * inject calls still skip injection and leave the remaining fields as they are.
     */
    public boolean injected;
    /**
     * 0 is the junk cleaner, 1 the media loader and 2 the app manager; any other value is treated
     * as the app usage activity.
     */
    public final int classId;

    /**
     * Subclasses pass their own id. The value must match the subclass type, or the cast of this
     * inside inject throws ClassCastException.
     */
    public InjectableActivity(int i3) {
        this.classId = i3;
    }

    // Injects the dependencies of the concrete activity once; classId tells which subclass this is
    @Override
    public final void inject() {
        int i = this.classId;
        // A second call returns here without touching any field, even if the providers would now
        // yield different objects.
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() must return an object that implements both the per-screen
            // component type and AppComponent, because each branch casts it to both.
            switch (i) {
                case 0:
                    JunkCleanerComponent junkCleanerComponent = (JunkCleanerComponent) generatedComponent();
                    JunkCleanerActivity junkCleanerActivity = (JunkCleanerActivity) this;
                    // singletonComponent supplies every provider used below; each field receives
                    // whatever its provider's get returns at this moment.
                    AppSingletonComponent singleton = ((AppComponent) junkCleanerComponent).singletonComponent;

                    // The nine shared fields, configRepository through prefsStore, are assigned in
                    // the same order in all four branches, so a new shared dependency has to be
                    // added to each branch.
                    junkCleanerActivity.configRepository = singleton.configRepositoryProvider.get();

                    junkCleanerActivity.billingManager = singleton.billingManagerProvider.get();

                    junkCleanerActivity.adManager = singleton.adManagerProvider.get();

                    junkCleanerActivity.networkChecker = singleton.networkCheckerProvider.get();

                    SubscriptionPurchaseHandler subscriptionPurchaseHandler = singleton.subscriptionPurchaseHandlerProvider.get();

                    SplashAdListener splashAdListener = singleton.splashAdListenerProvider.get();

                    junkCleanerActivity.consentHelper = singleton.consentHelperProvider.get();

                    junkCleanerActivity.nativeAdLoader = singleton.nativeAdLoaderProvider.get();

                    junkCleanerActivity.notificationHolder = singleton.notificationHolderProvider.get();

                    junkCleanerActivity.networkSettingsHolder = singleton.networkSettingsHolderProvider.get();

                    junkCleanerActivity.prefsStore = singleton.prefsStoreProvider.get();

                    // temporaryFilesAdapter comes from a provider, while the three adapters below
                    // are constructed here, so each injection creates new instances of those.
                    junkCleanerActivity.temporaryFilesAdapter = singleton.temporaryFilesAdapterProvider.get();

                    // The three context-based JunkListAdapter instances differ only in their int
                    // argument: 1 for cacheJunkAdapter, 0 for apkJunkAdapter and 3 for
                    // residualJunkAdapter.
                    junkCleanerActivity.cacheJunkAdapter =
                            new JunkListAdapter(singleton.contextProvider.get(), 1);

                    junkCleanerActivity.apkJunkAdapter =
                            new JunkListAdapter(singleton.contextProvider.get(), 0);

                    junkCleanerActivity.residualJunkAdapter =
                            new JunkListAdapter(singleton.contextProvider.get(), 3);

                    // The empty-files adapter uses the two-argument constructor, which takes the
                    // glideProvider object cast to RequestManager (n_2) instead of an int.
                    junkCleanerActivity.emptyFilesAdapter =
                            new JunkListAdapter(
                                    singleton.contextProvider.get(),
                                    (com.bumptech.glide.RequestManager) singleton.glideProvider.get()
                            );
                    break;
                case 1:
                    // Uses the same cast pattern as the junk cleaner branch, this time via
                    // MediaComponent.
                    MediaComponent mediaComponent = (MediaComponent) generatedComponent();
                    MediaLoaderActivity mediaLoaderActivity = (MediaLoaderActivity) this;
                    AppComponent appComponent = (AppComponent) mediaComponent;
                    AppSingletonComponent singleton2 = appComponent.singletonComponent;

                    mediaLoaderActivity.configRepository = singleton2.configRepositoryProvider.get();

                    mediaLoaderActivity.billingManager = singleton2.billingManagerProvider.get();

                    mediaLoaderActivity.adManager = singleton2.adManagerProvider.get();

                    mediaLoaderActivity.networkChecker = singleton2.networkCheckerProvider.get();

                    SubscriptionPurchaseHandler subscriptionPurchaseHandler2 = singleton2.subscriptionPurchaseHandlerProvider.get();

                    SplashAdListener splashAdListener2 = singleton2.splashAdListenerProvider.get();

                    mediaLoaderActivity.consentHelper = singleton2.consentHelperProvider.get();

                    mediaLoaderActivity.nativeAdLoader = singleton2.nativeAdLoaderProvider.get();

                    mediaLoaderActivity.notificationHolder = singleton2.notificationHolderProvider.get();

                    mediaLoaderActivity.networkSettingsHolder = singleton2.networkSettingsHolderProvider.get();

                    mediaLoaderActivity.prefsStore = singleton2.prefsStoreProvider.get();

                    // This adapter takes its first argument from appComponent.activity rather than
                    // contextProvider, unlike the adapters in the other branches.
                    mediaLoaderActivity.photoVideoAdapter =
                            new MediaFeatureAdapter(
                                    appComponent.activity,
                                    (com.bumptech.glide.RequestManager) singleton2.glideProvider.get()
                            );

                    // The provider result is cast to CoroutineScope (kotlinx.coroutines.CoroutineScope), so the provider
                    // must yield that type.
                    mediaLoaderActivity.job = (CoroutineScope) singleton2.jobProvider.get();
                    // job is assigned last in this branch, so if the cast fails, every other field
                    // of the media loader has already been set.
                    break;
                case 2:
                    AppManagerComponent appManagerComponent = (AppManagerComponent) generatedComponent();
                    AppManagerActivity appManagerActivity = (AppManagerActivity) this;
                    AppSingletonComponent singleton3 = ((AppComponent) appManagerComponent).singletonComponent;

                    appManagerActivity.configRepository = singleton3.configRepositoryProvider.get();

                    appManagerActivity.billingManager = singleton3.billingManagerProvider.get();

                    appManagerActivity.adManager = singleton3.adManagerProvider.get();

                    appManagerActivity.networkChecker = singleton3.networkCheckerProvider.get();

                    SubscriptionPurchaseHandler subscriptionPurchaseHandler3 = singleton3.subscriptionPurchaseHandlerProvider.get();

                    SplashAdListener splashAdListener3 = singleton3.splashAdListenerProvider.get();

                    appManagerActivity.consentHelper = singleton3.consentHelperProvider.get();

                    appManagerActivity.nativeAdLoader = singleton3.nativeAdLoaderProvider.get();

                    appManagerActivity.notificationHolder = singleton3.notificationHolderProvider.get();

                    appManagerActivity.networkSettingsHolder = singleton3.networkSettingsHolderProvider.get();

                    appManagerActivity.prefsStore = singleton3.prefsStoreProvider.get();

                    // Both AppListAdapter instances share the same context and Glide
                    // RequestManager and differ only in the trailing int: 0 for appsAdapter and 1
                    // for installedAppsAdapter.
                    appManagerActivity.appsAdapter =
                            new AppListAdapter(
                                    singleton3.contextProvider.get(),
                                    (com.bumptech.glide.RequestManager) singleton3.glideProvider.get(),
                            0);

                    appManagerActivity.installedAppsAdapter =
                            new AppListAdapter(
                                    singleton3.contextProvider.get(),
                                    (com.bumptech.glide.RequestManager) singleton3.glideProvider.get(),
                            1);

                    // The app manager and app usage branches also receive opsManager; the junk
                    // cleaner and media loader branches do not.
                    appManagerActivity.opsManager = singleton3.appOpsManagerProvider.get();
                    break;
                // Fallback for every id other than 0, 1 and 2, so any unlisted id is injected as
                // an AppUsageActivity.
                default:
                    AppUsageComponent appUsageComponent = (AppUsageComponent) generatedComponent();
                    AppUsageActivity appUsageActivity = (AppUsageActivity) this;
                    AppComponent appComponent5 = (AppComponent) appUsageComponent;
                    AppSingletonComponent singleton4 = appComponent5.singletonComponent;
                    // singleton4 and singleton5 are read from the same field of appComponent5 and
                    // refer to one object, so the adapters below draw on the same providers as the
                    // shared fields.
                    AppSingletonComponent singleton5 = appComponent5.singletonComponent;

                    appUsageActivity.configRepository = singleton4.configRepositoryProvider.get();

                    appUsageActivity.billingManager = singleton4.billingManagerProvider.get();

                    appUsageActivity.adManager = singleton4.adManagerProvider.get();

                    appUsageActivity.networkChecker = singleton4.networkCheckerProvider.get();

                    SubscriptionPurchaseHandler subscriptionPurchaseHandler4 = singleton4.subscriptionPurchaseHandlerProvider.get();

                    SplashAdListener splashAdListener4 = singleton4.splashAdListenerProvider.get();

                    appUsageActivity.consentHelper = singleton4.consentHelperProvider.get();

                    appUsageActivity.nativeAdLoader = singleton4.nativeAdLoaderProvider.get();

                    appUsageActivity.notificationHolder = singleton4.notificationHolderProvider.get();

                    appUsageActivity.networkSettingsHolder = singleton4.networkSettingsHolderProvider.get();

                    appUsageActivity.prefsStore = singleton4.prefsStoreProvider.get();

                    // The three ToolsAdapter fields are separate instances, each built with the
                    // same context every time injection runs.
                    appUsageActivity.appsReportAdapter =
                            new ToolsAdapter(singleton5.contextProvider.get());

                    appUsageActivity.countReportAdapter =
                            new ToolsAdapter(singleton5.contextProvider.get());

                    appUsageActivity.seeAllAdapter =
                            new ToolsAdapter(singleton5.contextProvider.get());

                    appUsageActivity.opsManager =
                            singleton4.appOpsManagerProvider.get();
                    break;
            }
        }
    }
}
