package database

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Keeps the tables written since the last refresh; a refresh hands them, once, to every observer.
 */
class TableTracker {
    private val lock = Any()
    private val changed = LinkedHashSet<String>()
    private val observers = ArrayList<suspend (Set<String>) -> Unit>()

    fun addObserver(observer: suspend (Set<String>) -> Unit) {
        synchronized(lock) { observers.add(observer) }
    }

    fun markChanged(table: String) {
        synchronized(lock) { changed.add(table) }
    }

    suspend fun refresh() {
        val tables: Set<String>
        val targets: List<suspend (Set<String>) -> Unit>
        synchronized(lock) {
            if (changed.isEmpty()) return
            tables = LinkedHashSet(changed)
            changed.clear()
            targets = ArrayList(observers)
        }
        for (observer in targets) observer(tables)
    }

    companion object {
        /** [refresh] for hand-written suspend blocks, which pass their own continuation. */
        @JvmStatic
        fun refreshTables(tracker: TableTracker, continuation: Continuation<*>): Any? =
            (suspend { tracker.refresh() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
