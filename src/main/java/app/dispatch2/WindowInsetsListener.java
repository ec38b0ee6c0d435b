package app.dispatch2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Applies window insets to a view (see ViewCompatHelper.setInsetsListener). Implementers name the
 * call applyInsets, onApplyWindowInsets or onApplyInsets; each name falls through to the next, so
 * whichever one a listener overrides is reached. The insets are returned for later listeners.
 */
public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
    /** Also usable directly with ViewCompat.setOnApplyWindowInsetsListener. */
    @Override
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return applyInsets(v, new InsetsSnapshot(insets)).impl;
    }

    default InsetsSnapshot applyInsets(View insetTarget, InsetsSnapshot windowInsets) {
        return onApplyWindowInsets(insetTarget, windowInsets);
    }

    default InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return onApplyInsets(view, insets);
    }

    default InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return insets;
    }
}
