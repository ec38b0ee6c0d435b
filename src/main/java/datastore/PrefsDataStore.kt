package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A preferences store kept in [file] (when given): reads see the latest snapshot, and updates
 * run one at a time, each writing the file before it is published.
 */
class PrefsDataStore(private val file: File?) {

    /** The store's data side, read as a flow of snapshots. */
    inner class Source {
        fun getData(): Flow<Prefs> = state
    }

    @JvmField
    val delegate = Source()

    private val mutex = Mutex()
    private val state = MutableStateFlow(load())

    @Suppress("UNCHECKED_CAST")
    private fun load(): Prefs {
        if (file == null || !file.exists()) return Prefs(emptyMap())
        return try {
            ObjectInputStream(file.inputStream()).use { Prefs(it.readObject() as Map<Any?, Any?>) }
        } catch (e: Exception) {
            Prefs(emptyMap())
        }
    }

    suspend fun update(transform: suspend (Prefs) -> Prefs): Prefs = mutex.withLock {
        val updated = transform(state.value)
        if (file != null) {
            file.parentFile?.mkdirs()
            ObjectOutputStream(file.outputStream()).use { it.writeObject(HashMap(updated.map)) }
        }
        state.value = updated
        updated
    }

    /** [update] for hand-written suspend blocks, which pass their own continuation. */
    fun updateData(transform: Any, continuation: Continuation<*>): Any? {
        val block = transform as suspend (Prefs) -> Prefs
        return (suspend { update(block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
