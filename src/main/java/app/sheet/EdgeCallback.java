package app.sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dispatch2.InsetsSnapshot;

/**
 * Keeps a bottom sheet's content below the status bar: when the sheet is dragged up under the
 * status bar its top padding grows by the overlap, and the status bar icons turn dark (the sheet
 * shows behind them); below it the first padding and icon colour come back.
 */
public class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final int statusBarTop;
    private final int initialPaddingTop;
    private Window window;
    private boolean initialLightStatusBar;

    public EdgeCallback(View sheet, InsetsSnapshot insets) {
        Insets bars = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars());
        this.statusBarTop = bars.top;
        this.initialPaddingTop = sheet == null ? 0 : sheet.getPaddingTop();
    }

    /** The window whose status bar icons follow the sheet; null detaches. */
    public void attachWindow(Window window) {
        this.window = window;
        if (window != null) {
            initialLightStatusBar = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        applyPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        applyPosition(bottomSheet);
    }

    private void applyPosition(View sheet) {
        boolean underStatusBar = sheet.getTop() < statusBarTop;
        int top = underStatusBar ? initialPaddingTop + statusBarTop - sheet.getTop() : initialPaddingTop;
        if (sheet.getPaddingTop() != top) {
            sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
        if (window != null) {
            WindowCompat.getInsetsController(window, window.getDecorView())
                    .setAppearanceLightStatusBars(underStatusBar || initialLightStatusBar);
        }
    }
}
