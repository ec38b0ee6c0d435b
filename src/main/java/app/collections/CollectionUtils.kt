package app.collections

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.serialization.builtins.nullable
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Small collection helpers the code calls under several package names (app.model, app.utils,
 * collections, lists, listutils, utils); those names are aliases of this object.
 */
object CollectionUtils {

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> listOfItems(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> asList(elements: Array<out T>): List<T> = elements.asList()

    /** The first element, or null when the list is empty. */
    @JvmStatic
    fun <T> elementOrNull(items: List<T>): T? = items.firstOrNull()

    /** The first element; throws NoSuchElementException when the list is empty. */
    @JvmStatic
    fun <T> element(items: List<T>): T = items.first()

    /** A snapshot copy, so later changes to [items] don't reach the caller. */
    @JvmStatic
    fun <T> copyList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>): MutableList<T> = items.toMutableList()

    /**
     * Wraps [deferred] as a ListenableFuture that completes with its result, its failure or its
     * cancellation; cancelling the future cancels the coroutine.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T> toListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion { cause ->
                when (cause) {
                    null -> completer.set(deferred.getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(cause)
                }
            }
            completer.addCancellationListener({ deferred.cancel() }, Runnable::run)
            deferred
        }

    /** A serializer of maps with String keys and values written by [valueSerializer]. */
    @JvmStatic
    fun <V> mapSerializer(valueSerializer: kotlinx.serialization.KSerializer<V>): serializers.StringMapSerializer<V> =
        serializers.StringMapSerializer(valueSerializer)

    /** [serializer] that also reads and writes null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<Any?> =
        (serializer as kotlinx.serialization.KSerializer<Any>).nullable
}
