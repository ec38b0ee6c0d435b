package listeners;

import androidx.lifecycle.w0_2;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

import kotlin.Unit;

import app.function.ResultSupplier;

import app.gallery.VideosViewModel;

import kotlin.coroutines.CoroutineContext;
import scheduling.IoDispatcher;

import kotlinx.coroutines.CoroutineScope;

import app.mileza.listeners.VideoHideCoroutine;
import app.ui.ScopedAction;

/**
 * Two-step loader keyed by variant. Variant 0 starts the view model work and passes a variant 1
 * loader as its callback. Any other variant launches VideoHideCoroutine from the activity.
 */
public final class VideoLoader implements ResultSupplier {
    public final int variant;
    public final DeviceVideosActivity activity;

    public VideoLoader(DeviceVideosActivity deviceVideosActivity, int variant) {
        this.variant = variant;
        this.activity = deviceVideosActivity;
    }

    @Override // app.function.ResultSupplier
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        final DeviceVideosActivity deviceVideosActivity = this.activity;
        switch (variant) {
            case 0:
                int videoState = DeviceVideosActivity.STATE_DEFAULT;
                final VideosViewModel viewModel = deviceVideosActivity.getViewModel();
                // This second instance is the callback, so its invoke takes the default branch
                // once the view model work is done.
                final VideoLoader videoLoader = new VideoLoader(deviceVideosActivity, 1);
                CoroutineScope scope = w0_2.h(viewModel);
                CoroutineContext coroutineContext = CoroutineDispatchers.DEFAULT;
                // Runs the view model work on the IO dispatcher, then calls back into this loader.
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ScopedAction(viewModel, videoLoader, null, 18), 2);
                return unit;
            default:
                int loadState = DeviceVideosActivity.STATE_DEFAULT;
                CoroutineLauncher.launch(w0_2.f(deviceVideosActivity), null, null, new VideoHideCoroutine(deviceVideosActivity, null, 1), 3);
                return unit;
        }
    }
}
