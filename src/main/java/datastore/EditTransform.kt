package datastore

import kotlin.coroutines.Continuation

/** Makes the next snapshot: a copy of the current one, changed by [edit]. */
class EditTransform(
    private val edit: suspend (MutableMap<Any?, Any?>) -> Unit,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Prefs) -> Prefs {
    override suspend fun invoke(current: Prefs): Prefs {
        val values = current.toMutable()
        edit(values)
        return Prefs(values)
    }
}
