/*
 * Chains coroutine context elements one node at a time, with the newest element outermost. Lookups
 * and removals check the newest element before walking into left, while folds visit the oldest
 * element first. Equality compares the sets of elements, so element order does not matter.
 */
package app.context

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context of element added onto left: a lookup checks element first, then left, and a
 * fold visits left's elements before element.
 */
class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        element[key]?.let { return it }
        return left[key]
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match on element drops this node by returning left as it is.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // If nothing was removed, the same instance comes back; if left empties, the lone
            // element becomes the whole context. For example, removing A's key where left is A and
            // element is B yields just B.
            newLeft === left -> this
            newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun elements(): List<CoroutineContext.Element> =
        fold(ArrayList()) { acc, e -> acc.add(e); acc }

    override fun equals(other: Any?): Boolean =
        this === other || (other is CombinedContext && other.elements().toSet() == elements().toSet())

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
