/*
 * Lazily supplies one of the three values a ViewModelProvider is built from, all read from the
 * same activity: the default factory, the ViewModelStore or the creation extras.
 */
package app.ui.wifi;

import app.function.ResultSupplier;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity;

public final class WifiInfoViewModelSupplier implements ResultSupplier {

    public final WifiInfoActivity activity;
    public final int kind;

    public WifiInfoViewModelSupplier(WifiInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the factory, kind 1 returns the store, and every other kind returns the
        // creation extras. These getters are read on each call, never cached here.
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
