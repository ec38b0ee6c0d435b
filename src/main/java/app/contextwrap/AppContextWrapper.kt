package app.contextwrap

import android.content.Context
import android.content.ContextWrapper

/** Context whose application context is wrapped in a [ServiceContextWrapper], so that window
 * managers obtained through it are [SafeWindowManager]s. */
class AppContextWrapper(context: Context) : ContextWrapper(context) {

    /**
     * Builds a new ServiceContextWrapper on every call, with this wrapper as its host.
     */
    override fun getApplicationContext(): Context =
        ServiceContextWrapper(this, baseContext.applicationContext)
}
