/*
 * Supplier for FilesScanActivity's view-model wiring; index chooses what invoke returns: 0 the
 * default view-model factory, 1 the view-model store, anything else the default creation extras.
 */
package app.ui;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity;

import app.function.ResultSupplier;

public final class FilesScanViewModelProvider implements ResultSupplier {
    public final int index;
    public final FilesScanActivity activity;

    public FilesScanViewModelProvider(FilesScanActivity FilesScanActivity, int i) {
        this.index = i;
        this.activity = FilesScanActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        FilesScanActivity FilesScanActivity = this.activity;
        // Any index other than 0 or 1 returns the creation extras, so no value makes invoke throw.
        switch (i) {
            case 0:
                return FilesScanActivity.getDefaultViewModelProviderFactory();
            case 1:
                return FilesScanActivity.getViewModelStore();
            default:
                return FilesScanActivity.getDefaultViewModelCreationExtras();
        }
    }
}
