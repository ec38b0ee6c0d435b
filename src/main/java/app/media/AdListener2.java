/*
 * Ad callback that acts only when the ad closes. It then posts the stored supplier, wrapped in a
 * DispatchRunnable, to the main thread after a 10 ms delay. Kind 0 uses dispatch code 3 and other
 * kinds use code 4. Load and open events are ignored for every kind.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import ads.AdCallback;

import app.function.ResultSupplier;
import app.tasks.DispatchRunnable;

public final class AdListener2 implements AdCallback {
    public final int kind;
    public final ResultSupplier listener;

    public AdListener2(int kind, ResultSupplier listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                // Posting through a main-looper Handler runs the listener on the UI thread,
                // whichever thread reports the close.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(3, listener), 10L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(4, listener), 10L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
