/*
 * Pushes a new device volume level to web content. It stores the level on the observer's
 * VolumeController, then calls the setDeviceVolume script in the WebView of every session in the
 * controller's ViewRegistry.
 */
package app.volume;

import app.webview.JsBridge;
import app.webview.ViewRegistry;
import app.bridge.VolumeController;
import app.webentry.ActiveWebEntry;
import app.webclient.AdSession;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateTask implements Runnable {
    public final androidx.viewpager.widget.a_2 host;
    public final float volume;

    public VolumeUpdateTask(androidx.viewpager.widget.a_2 holder, float value) {
        this.host = holder;
        this.volume = value;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException if the host holds anything other than a
        // VolumeObserver.
        VolumeController controller = ((app.volume.VolumeObserver) host.b).controller;
        controller.level = volume;
        // Falls back to the shared registry when none has been set yet.
        if (controller.registry == null) {
            controller.registry = ViewRegistry.instance;
        }
        // With an empty registry the loop does nothing, but the new level is still stored on the
        // controller.
        Iterator<ActiveWebEntry> it = Collections.unmodifiableCollection(((ViewRegistry) controller.registry).entries).iterator();
        while (it.hasNext()) {
            AdSession s = it.next().session;
            // Each call passes the volume with that session's id, so two sessions get the same
            // level tagged with their own ids.
            JsBridge.dispatcher.callScript(s.webView(), "setDeviceVolume", new Object[]{volume, s.id});
        }
    }
}
