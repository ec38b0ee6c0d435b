/*
 * Returns a view model piece from the device videos activity, selected by variant. Variant 0 gives
 * the default provider factory, 1 gives the view model store, and every other value gives the
 * default creation extras. The getter is called on each invoke, so no result is kept between
 * calls.
 */
package listeners;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity;

import app.function.ResultSupplier;

public final class VideoViewModelAccessor implements ResultSupplier {
    public final int variant;
    public final DeviceVideosActivity activity;

    public VideoViewModelAccessor(DeviceVideosActivity deviceVideosActivity, int variant) {
        this.variant = variant;
        this.activity = deviceVideosActivity;
    }

    @Override // app.function.ResultSupplier
    public final Object invoke() {
        int variant = this.variant;
        DeviceVideosActivity deviceVideosActivity = this.activity;
        switch (variant) {
            case 0:
                return deviceVideosActivity.getDefaultViewModelProviderFactory();
            case 1:
                return deviceVideosActivity.getViewModelStore();
            default:
                return deviceVideosActivity.getDefaultViewModelCreationExtras();
        }
    }
}
