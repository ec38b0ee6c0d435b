package app.contextwrap

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/** Application context that hands out a [SafeWindowManager] for the window service and
 * forwards every other service lookup to the wrapped context. */
class ServiceContextWrapper(
    private val hostContext: AppContextWrapper,
    context: Context,
) : ContextWrapper(context) {

    /**
     * Only the window service is wrapped. Each lookup builds a new SafeWindowManager around the
     * base context's window manager.
     */
    override fun getSystemService(name: String): Any? {
        if (Context.WINDOW_SERVICE == name) {
            return SafeWindowManager(
                hostContext,
                baseContext.getSystemService(name) as WindowManager,
            )
        }
        // A service the wrapped context does not provide comes back as null, as the platform gives it.
        return super.getSystemService(name)
    }
}
