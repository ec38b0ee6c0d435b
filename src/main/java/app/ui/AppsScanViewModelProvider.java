/*
 * Supplier for AppsScanActivity's view-model wiring; index chooses what invoke returns: 0 the
 * default view-model factory, 1 the view-model store, anything else the default creation extras.
 */
package app.ui;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity;

import app.function.ResultSupplier;

public final class AppsScanViewModelProvider implements ResultSupplier {
    public final int index;
    public final AppsScanActivity activity;

    public AppsScanViewModelProvider(AppsScanActivity AppsScanActivity, int i) {
        this.index = i;
        this.activity = AppsScanActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        AppsScanActivity AppsScanActivity = this.activity;
        // Indexes outside 0 and 1 all land on the creation extras instead of failing.
        switch (i) {
            case 0:
                return AppsScanActivity.getDefaultViewModelProviderFactory();
            case 1:
                return AppsScanActivity.getViewModelStore();
            default:
                return AppsScanActivity.getDefaultViewModelCreationExtras();
        }
    }
}
