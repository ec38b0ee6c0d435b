package app.state;

import android.os.Bundle;

/**
 * Receives a bundle together with the key it is stored under.
 */
public interface BundleCallback {
    void deliver(Bundle bundle, String key);

    /** The name the analytics listener calls; same as deliver. */
    default void onEvent(Bundle bundle, String key) {
        deliver(bundle, key);
    }
}
