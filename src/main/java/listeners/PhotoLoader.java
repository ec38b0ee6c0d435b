/*
 * Two-step callback for the device photos screen, chosen by variant. Variant 0 takes the
 * activity's view model and launches a ScopedAction in the view model's scope on the IO
 * dispatcher. That ScopedAction carries a new variant 1 loader for the same activity. Any other
 * variant launches PhotoHideCoroutine in a scope obtained from the activity through w0_2.f.
 */
package listeners;

import androidx.lifecycle.w0_2;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

import kotlin.Unit;

import app.function.ResultSupplier;

import app.gallery.PhotosViewModel;

import kotlin.coroutines.CoroutineContext;
import scheduling.IoDispatcher;

import kotlinx.coroutines.CoroutineScope;

import app.mileza.listeners.PhotoHideCoroutine;
import app.ui.ScopedAction;

public final class PhotoLoader implements ResultSupplier {
    public final int variant;
    public final DevicePhotosActivity activity;

    public PhotoLoader(DevicePhotosActivity devicePhotosActivity, int variant) {
        this.variant = variant;
        this.activity = devicePhotosActivity;
    }

    @Override // app.function.ResultSupplier
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        final DevicePhotosActivity devicePhotosActivity = this.activity;
        switch (variant) {
            case 0:
                int photoState = DevicePhotosActivity.STATE_DEFAULT;
                final PhotosViewModel viewModel = devicePhotosActivity.getViewModel();
                // A new loader with variant 1 is passed on instead of this one, so the follow-up
                // runs the other branch rather than restarting this one.
                final PhotoLoader photoLoader = new PhotoLoader(devicePhotosActivity, 1);
                CoroutineScope scope = w0_2.h(viewModel);
                CoroutineContext coroutineContext = CoroutineDispatchers.DEFAULT;
                // Runs the view model work on the IO dispatcher, then calls back into this loader.
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ScopedAction(viewModel, photoLoader, null, 17), 2);
                return unit;
            default:
                int hideState = DevicePhotosActivity.STATE_DEFAULT;
                // This branch never touches the view model. It only starts PhotoHideCoroutine for
                // the activity.
                CoroutineLauncher.launch(w0_2.f(devicePhotosActivity), null, null, new PhotoHideCoroutine(devicePhotosActivity, null, 1), 3);
                return unit;
        }
    }
}
