/*
 * Base for a Hilt-injected fragment. It wraps the host context in a HiltContextWrapper, hands that
 * wrapper out from getContext and from the layout inflater, and fills the fragment's dependencies
 * from the component once on attach. Both onAttach overloads create the wrapper before injecting,
 * and the cast in injectMembers requires the instance to be a HomeFragment.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.RequestManager;

import app.ads.BaseFragment;
import app.ads.SplashAdListener;
import app.ads2.NativeAdLoader;
import app.billing.NetworkChecker;
import app.billing.PrefsStore;
import app.config.ConfigRepository;
import app.hilt.ContextActivityFinder;
import app.hilt.HiltContextWrapper;
import app.provider.ActivityComponent;
import app.provider.AppComponent;
import app.provider.FragmentComponent;
import app.provider.InjectedFragment;
import app.ui.adapter.MediaFeatureAdapter;
import app.util.HiltUtils;
import ads.AdManager;

public abstract class HiltFragmentBase extends BaseFragment {
    /**
     * Set from HiltUtils when the wrapper is made; while it is true, getContext keeps returning
     * the wrapper even after the framework context is gone.
     */
    public boolean hasCompatContext;
    public HiltContextWrapper hiltContext;
    /**
     * Guards injectMembers so that repeated attach calls inject only once.
     */
    public boolean injected;

    public HiltFragmentBase() {
        this.hasCompatContext = false;
        this.injected = false;
    }

    @Override
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // Values come from the app component's providers and are written straight into the
            // fragment's fields.
            HomeFragmentInjector hiltComponent = (HomeFragmentInjector) generatedComponent();
            InjectedFragment oldFragment = (HomeFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) hiltComponent;
            AppComponent appComponent = fragmentComponent.appComponent;
            oldFragment.splashAdListener = (SplashAdListener) appComponent.splashAdListenerProvider.get();
            oldFragment.adManager = (AdManager) appComponent.adManagerProvider.get();
            oldFragment.nativeAdLoader = (NativeAdLoader) appComponent.nativeAdLoaderProvider.get();
            oldFragment.networkChecker = (NetworkChecker) appComponent.networkCheckerProvider.get();
            oldFragment.prefsStore = (PrefsStore) appComponent.prefsStoreProvider.get();
            oldFragment.configRepository = (ConfigRepository) appComponent.configRepositoryProvider.get();
            ActivityComponent activityComponent = fragmentComponent.activityComponent;
            AppComponent activityAppComponent = activityComponent.appComponent;
            new MediaFeatureAdapter(activityComponent.activity, (PrefsStore) activityAppComponent.prefsStoreProvider.get(), (RequestManager) activityAppComponent.glideProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment without the compatibility flag returns null, as the platform would;
        // otherwise the wrapper is built on demand.
        if (super.getContext() == null && !this.hasCompatContext) {
            return null;
        }
        this.initContext();
        return this.hiltContext;
    }

    public final void initContext() {
        // Only the first call builds the wrapper, so it keeps the context of the first attach;
        // onAttach(Activity) checks later attaches against it.
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.hasCompatContext = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // Both onAttach overloads reach injectMembers; the injected flag turns the second call
        // into a no-op.
        this.injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater inside a fresh wrapper, so views inflated by this fragment
        // see the Hilt context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper current = this.hiltContext;
        // Re-attaching to a different activity fails here, because the wrapper made on the first
        // attach would still point at the old activity.
        HiltUtils.checkState(current == null || ContextActivityFinder.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectMembers();
    }
}
