/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and exposes that function as its
 * delegate, so equality and hashing follow the wrapped function rather than the wrapper object.
 */
package app.vault2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped callback.
class CallbackObserver(
    val callback: (Any?) -> Any?,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> callback.invoke(o)
            1 -> callback.invoke(o)
            else -> callback.invoke(o)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> callback
        1 -> callback
        else -> callback
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals callback, so two
     * wrappers around one function compare equal, and hashCode below uses the same callback to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = when (kind) {
        0 -> callback.hashCode()
        1 -> callback.hashCode()
        else -> callback.hashCode()
    }
}
