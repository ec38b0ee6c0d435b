/*
 * Parameterless callback bound to a media loader activity, where the kind field picks the action
 * taken on invoke. Kind 0 closes the activity, and any other kind starts a coroutine in the
 * activity's view model scope. Both paths return Unit, so callers get no result value.
 */
package app.media;

import androidx.lifecycle.w0_2;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;

import java.util.ArrayList;

import app.coroutines.ActivityDelaySuspendLambda;
import app.function.ResultSupplier;
import app.lock.viewmodel.MediaLoaderSource;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

public final class ActionFunction implements ResultSupplier {
    public final int kind;
    public final MediaLoaderActivity activity;

    public ActionFunction(MediaLoaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MediaLoaderActivity activity = this.activity;
                ArrayList mediaItems = MediaLoaderActivity.mediaItems;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                MediaLoaderActivity activity2 = this.activity;
                ArrayList mediaItems2 = MediaLoaderActivity.mediaItems;
                MediaLoaderSource mediaLoaderSource = activity2.getViewModel();
                // getClass() throws NullPointerException if getViewModel returned null, so nothing
                // is launched in that case.
                mediaLoaderSource.getClass();
                // The call does not wait for the launched coroutine, so invoke returns as soon as
                // it has been started.
                CoroutineLauncher.launch(w0_2.h(mediaLoaderSource), null, null, new ActivityDelaySuspendLambda(mediaLoaderSource, null, 20), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
