package fragments

import androidx.fragment.app.Fragment
import managers.FragmentComponentManager

/** Root of the screens' fragments: owns the fragment's component. */
abstract class BaseFragment : Fragment(), components.ComponentProvider {
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /** This fragment's graph, built once on its host activity's graph. */
    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }
}
