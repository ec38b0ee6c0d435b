package app.dispatch2;

import androidx.core.view.WindowInsetsCompat;

/** The window insets handed to a {@link WindowInsetsListener}; {@code impl} answers getInsets(typeMask). */
public final class InsetsSnapshot {
    public final WindowInsetsCompat impl;

    public InsetsSnapshot(WindowInsetsCompat impl) {
        this.impl = impl;
    }
}
