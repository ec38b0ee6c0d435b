package ui

import androidx.lifecycle.SavedStateHandle

/**
 * The SavedStateHandle a ViewModel-scoped graph hands to its ViewModels: the one the graph
 * carries, or a fresh empty one when the graph carries none.
 */
object ModelFactory {
    @JvmStatic
    fun create(savedStateHandle: Any?): SavedStateHandle =
        savedStateHandle as? SavedStateHandle ?: SavedStateHandle()
}
