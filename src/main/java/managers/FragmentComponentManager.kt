package managers

import android.content.Context
import androidx.fragment.app.Fragment
import app.hilt.ContextActivityFinder
import app.provider.ActivityComponent
import app.provider.FragmentComponent
import components.ComponentProvider
import util.Checks

/** Builds a fragment's component once, on its host activity's component. */
class FragmentComponentManager(private val fragment: Fragment) {
    @Volatile
    private var component: Any? = null

    fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            return component ?: createComponent().also { component = it }
        }
    }

    private fun createComponent(): Any {
        val host = Checks.checkNotNull(fragment.host, "Hilt Fragments must be attached before creating the component.")
        Checks.checkState(host is ComponentProvider,
            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.javaClass)
        return FragmentComponent((host as ComponentProvider).generatedComponent() as ActivityComponent, fragment)
    }

    companion object {
        @JvmStatic
        fun findActivity(context: Context): Context = ContextActivityFinder.findActivity(context)
    }
}
