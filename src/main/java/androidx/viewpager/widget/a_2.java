package androidx.viewpager.widget;

import android.media.AudioManager;

import app.volume.VolumeObserver;
import app.volume.VolumeUpdateTask;

/**
 * The volume observer's background step (kind 8, the one its onChange submits): reads the media
 * volume as a fraction of its maximum and, when it differs from the last one stored, stores it and
 * posts a VolumeUpdateTask for it on the observer's handler.
 */
public final class a_2 implements Runnable {
    public final Object b;
    public final int kind;

    public a_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        VolumeObserver observer = (VolumeObserver) b;
        observer.pending.set(false);
        float volume = volumeOf(observer.audioManager);
        Float last = observer.lastVolume.get();
        if (last == null || last != volume) {
            observer.lastVolume.set(volume);
            observer.handler.post(new VolumeUpdateTask(this, volume));
        }
    }

    /** The media stream's volume in 0..1; 0 when it can't be read. */
    private static float volumeOf(AudioManager audioManager) {
        if (audioManager == null) {
            return 0f;
        }
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) current / max);
    }
}
