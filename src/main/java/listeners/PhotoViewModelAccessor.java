/*
 * Supplies one of three view model pieces from the device photos activity, chosen by variant.
 * Variant 0 gives the default provider factory, 1 gives the view model store, and any other value
 * gives the default creation extras. Each call asks the activity again, so nothing is cached here.
 */
package listeners;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity;

import app.function.ResultSupplier;

public final class PhotoViewModelAccessor implements ResultSupplier {
    public final int variant;
    public final DevicePhotosActivity activity;

    public PhotoViewModelAccessor(DevicePhotosActivity devicePhotosActivity, int variant) {
        this.variant = variant;
        this.activity = devicePhotosActivity;
    }

    @Override // app.function.ResultSupplier
    public final Object invoke() {
        int variant = this.variant;
        DevicePhotosActivity devicePhotosActivity = this.activity;
        switch (variant) {
            case 0:
                return devicePhotosActivity.getDefaultViewModelProviderFactory();
            case 1:
                return devicePhotosActivity.getViewModelStore();
            default:
                return devicePhotosActivity.getDefaultViewModelCreationExtras();
        }
    }
}
