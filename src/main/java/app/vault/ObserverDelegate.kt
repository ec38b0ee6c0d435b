/*
 * Wraps a one-argument function as a LiveData Observer and passes every change on to it. It also
 * implements FunctionAdapter and bases equality and hashing on the wrapped function, so two
 * wrappers around the same function compare equal. The kind field only chooses which type the
 * delegate is cast to before it is used.
 */
package app.vault

import androidx.lifecycle.Observer
import app.function.PairTransform
import app.mileza.listeners.PhotoDirectoryObserver
import app.mileza.listeners.VideoDirectoryObserver
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate : Observer<Any?>, FunctionAdapter {
    val kind: Int
    val delegate: Function1<*, *>

    constructor(delegate: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 0, kind 3 and any other value cast the delegate to a plain function. Kinds 1 and 2 need
     * a PhotoDirectoryObserver or a VideoDirectoryObserver respectively, otherwise the cast throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as (Any?) -> Any?)(value)
            1 -> (delegate as PhotoDirectoryObserver)(value)
            2 -> (delegate as VideoDirectoryObserver)(value)
            3 -> (delegate as (Any?) -> Any?)(value)
            else -> (delegate as (Any?) -> Any?)(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate as (Any?) -> Any?
            1 -> delegate as PhotoDirectoryObserver
            2 -> delegate as VideoDirectoryObserver
            3 -> delegate as (Any?) -> Any?
            else -> delegate as (Any?) -> Any?
        }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter and whose function
     * delegate equals this delegate; the other object's kind plays no part.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && (delegate as (Any?) -> Any?).equals(other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter && (delegate as PhotoDirectoryObserver).equals(other.getFunctionDelegate())
            2 -> other is Observer<*> && other is FunctionAdapter && (delegate as VideoDirectoryObserver).equals(other.getFunctionDelegate())
            3 -> other is Observer<*> && other is FunctionAdapter && (delegate as (Any?) -> Any?).equals(other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter && (delegate as (Any?) -> Any?).equals(other.getFunctionDelegate())
        }
    }

    /**
     * Hashes the same way as the delegate, which keeps it consistent with equals for wrappers of
     * the same function.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> (delegate as (Any?) -> Any?).hashCode()
            1 -> (delegate as PhotoDirectoryObserver).hashCode()
            2 -> (delegate as VideoDirectoryObserver).hashCode()
            3 -> (delegate as (Any?) -> Any?).hashCode()
            else -> (delegate as (Any?) -> Any?).hashCode()
        }
    }
}
