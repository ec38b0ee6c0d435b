/*
 * Supplier for ChooseScanActivity's view-model wiring; index chooses what invoke returns: 0 the
 * default view-model factory, 1 the view-model store, anything else the default creation extras.
 */
package app.ui;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity;

import app.function.ResultSupplier;

public final class ChooseScanViewModelProvider implements ResultSupplier {
    public final int index;
    public final ChooseScanActivity activity;

    public ChooseScanViewModelProvider(ChooseScanActivity ChooseScanActivity, int i) {
        this.index = i;
        this.activity = ChooseScanActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ChooseScanActivity ChooseScanActivity = this.activity;
        // Any index other than 0 or 1 yields the creation extras rather than an error.
        switch (i) {
            case 0:
                return ChooseScanActivity.getDefaultViewModelProviderFactory();
            case 1:
                return ChooseScanActivity.getViewModelStore();
            default:
                return ChooseScanActivity.getDefaultViewModelCreationExtras();
        }
    }
}
