package app.contextwrap

import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/** Window manager that ignores any failure of [addView]; all other calls are forwarded
 * unchanged to the wrapped [WindowManager]. */
class SafeWindowManager(
    private val context: AppContextWrapper,
    private val windowManager: WindowManager,
) : WindowManager {

    /**
     * Every Throwable is swallowed, so the caller never learns whether the view was attached.
     */
    override fun addView(view: View, params: ViewGroup.LayoutParams) {
        try {
            windowManager.addView(view, params)
        } catch (e: WindowManager.BadTokenException) {
            // The window token is not valid; the view is simply not added.
        } catch (e: Throwable) {
            // Any other failure while adding the view is ignored as well.
        }
    }

    /**
     * Unlike addView, the remove and update calls pass their failures through to the caller.
     */
    override fun removeView(view: View) = windowManager.removeView(view)

    override fun removeViewImmediate(view: View) = windowManager.removeViewImmediate(view)

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) =
        windowManager.updateViewLayout(view, params)

    override fun getDefaultDisplay(): Display = windowManager.defaultDisplay

    override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver, deviceId: Int) =
        windowManager.requestAppKeyboardShortcuts(receiver, deviceId)

    // Abstract in the platform classes this project compiles against (a hidden API there).
    override fun getCurrentImeTouchRegion(): android.graphics.Region = windowManager.currentImeTouchRegion
}
