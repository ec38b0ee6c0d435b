/*
 * Lifecycle observer that ties one key of a saved state registry to its owner's lifecycle. On
 * start it registers a RestorableEntry for the key. It then hands the restorer any value pending
 * under that key, and any ActionEvent saved in the registry's bundle, rebuilt through the
 * provider. On stop it drops the entry from the live map, and on destroy it unregisters the key.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.executor.AdState;

import contracts.ResultLauncher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestoreObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;
    public final String key;
    public final Restorer restorer;
    public final ResultLauncher provider;

    public RestoreObserver(SavedStateRegistry registry, String key, Restorer restorer, ResultLauncher provider) {
        this.registry = registry;
        this.key = key;
        this.restorer = restorer;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry registry = this.registry;
        Map map = registry.entries;
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        String entryKey = this.key;
        if (onStart == event) {
            Bundle bundle = registry.savedState;
            LinkedHashMap pending = registry.pending;
            ResultLauncher provider = this.provider;
            Restorer restorer = this.restorer;
            // put replaces any earlier entry under the same key, so each start registers the entry
            // again.
            map.put(entryKey, new RestorableEntry(provider, restorer));
            if (pending.containsKey(entryKey)) {
                Object restored = pending.get(entryKey);
                // Removing the pending value means it is handed to the restorer once, not again on
                // a later start.
                pending.remove(entryKey);
                restorer.restore(restored);
            }
            // The saved event is removed from the bundle, so it is replayed at most once. When a
            // pending value and a saved event both exist, restore runs twice, pending value first.
            ActionEvent actionEvent = (ActionEvent) AdState.getParcelable(bundle, entryKey);
            if (actionEvent != null) {
                bundle.remove(entryKey);
                restorer.restore(provider.rebuild(actionEvent.name, actionEvent.value));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            map.remove(entryKey);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(entryKey);
        }
    }
}
