package holders

import androidx.lifecycle.ViewModel

/** A component's view-model builders by class name. */
class ObjectPair(val providers: Map<String, () -> ViewModel>) {
    fun create(className: String): ViewModel =
        (providers[className] ?: throw IllegalStateException("Expected the view model $className in the component map"))()
}
