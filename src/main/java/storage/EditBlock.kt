package storage

import kotlin.coroutines.Continuation

/** Runs the caller's edit ([block]) on the mutable preferences. */
class EditBlock(
    private val block: Function1<Any?, Any?>,
    private val completion: Continuation<*>?,
) : suspend (MutableMap<Any?, Any?>) -> Unit {
    override suspend fun invoke(values: MutableMap<Any?, Any?>) {
        block.invoke(values)
    }
}
