package app.dispatch2;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view state kept beside views without holding them alive. */
public final class ViewCompatStore {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatStore() {
    }
}
