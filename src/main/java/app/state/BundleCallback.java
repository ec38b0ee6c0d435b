package app.state;

import android.os.Bundle;

/**
 * Receives a bundle together with the key it is stored under.
 */
public interface BundleCallback {
    void deliver(Bundle bundle, String key);
}
