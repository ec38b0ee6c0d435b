/*
 * Supplies the ViewModelStore or the creation extras of a lazily resolved owner for view model
 * lookup. Kinds 0, 2 and 4 return the owner's store; every other kind returns its default creation
 * extras when it implements HasDefaultViewModelProviderFactory, otherwise a_2.b. Each call reads
 * viewModelLazy.value, which resolves the lazy on first use, and a value that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package app.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import p1.a_2

class HomeViewModelOwnerLambda(
    private val viewModelLazy: Lazy<*>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                val value = viewModelLazy.value as ViewModelStoreOwner
                // The safe type check means an owner without a default factory falls back instead
                // of throwing.
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else a_2.b
            }
            2 -> return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val instance = viewModelLazy.value as ViewModelStoreOwner
                val factoryOwner = if (instance is HasDefaultViewModelProviderFactory) instance else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else a_2.b
            }
            4 -> return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val instance = viewModelLazy.value as ViewModelStoreOwner
                val factoryOwner = if (instance is HasDefaultViewModelProviderFactory) instance else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else a_2.b
            }
        }
    }
}
