package wrapper;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context wrapped with one theme overlay; themeResId tells which, so it is not applied twice. */
public class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
