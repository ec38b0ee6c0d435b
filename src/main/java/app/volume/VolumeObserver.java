/*
 * Listens for content changes tied to volume and hands the work to a background thread. A change
 * notification is dropped while an earlier one is still pending. Otherwise a task is submitted to
 * a single-thread executor, which keeps volume updates off the handler thread and runs them one at
 * a time, in order.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.audio.AudioCallback;

import app.bridge.VolumeController;

public final class VolumeObserver extends ContentObserver {
    public final Handler handler;
    public final Context context;
    public final AudioManager audioManager;
    public final AudioCallback callback;
    /**
     * Starts at -1.0f.
     */
    public final AtomicReference<Float> lastVolume = new AtomicReference<>(-1.0f);
    public final VolumeController controller;
    /**
     * A single worker thread makes submitted volume tasks run strictly one after another.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public VolumeObserver(Handler handler, Context context, AudioCallback callback, VolumeController controller) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // getAndSet sets the flag and reports its old value in one atomic step, so only the first
        // of a burst of changes submits a task.
        if (pending.getAndSet(true)) return;
        executor.submit(new androidx.viewpager.widget.a_2(this, 8));
    }

}
