package fragments

import androidx.fragment.app.Fragment
import managers.FragmentComponentManager

/** Root of the screens' fragments: owns the fragment's component. */
abstract class BaseFragment : Fragment() {
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /** This fragment's graph, built once on its host activity's graph. */
    open fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }
}
