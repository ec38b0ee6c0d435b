/*
 * Supplier for AntivirusActivity's view-model wiring; index chooses what invoke returns: 0 the
 * default view-model factory, 1 the view-model store, anything else the default creation extras.
 */
package app.ui;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity;

import app.function.ResultSupplier;

public final class AntivirusViewModelProvider implements ResultSupplier {
    public final int index;
    public final AntivirusActivity activity;

    public AntivirusViewModelProvider(AntivirusActivity AntivirusActivity, int i) {
        this.index = i;
        this.activity = AntivirusActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        AntivirusActivity AntivirusActivity = this.activity;
        // Any index other than 0 or 1 falls to the creation extras, so out-of-range values never
        // throw.
        switch (i) {
            case 0:
                return AntivirusActivity.getDefaultViewModelProviderFactory();
            case 1:
                return AntivirusActivity.getViewModelStore();
            default:
                return AntivirusActivity.getDefaultViewModelCreationExtras();
        }
    }
}
