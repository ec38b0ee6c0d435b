/*
 * Both show and hide use the input method manager not only below API 30 but also when
 * getWindowInsetsController returns null, so a view without a controller still gets the keyboard
 * handled.
 */
package app.dispatch2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import android.content.Context;

/**
 * Shows or hides the soft keyboard for {@code view} (API 30 and up, through the window insets
 * controller; older releases through the input method manager).
 */
public final class ViewTask {
    public View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void show() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
                // Returning here keeps the keyboard from also being requested through the older
                // path.
                return;
            }
        }
        // showSoftInput acts on the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public void hide() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.ime());
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token and needs no focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
