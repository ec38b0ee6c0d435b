package b2

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The table watcher behind Room's table flows (k_2 case 4): [a] is the database, [h] counts the
 * flows watching each of [tableNames] (ids are indexes into it), and [i] holds a version per table
 * that goes up each time Room reports the table written. [sync] (run by [g_2]) makes Room report
 * exactly the tables that are watched.
 */
class s0_2(@JvmField val a: RoomDatabase, @JvmField val tableNames: Array<String>) {

    /** Per-table watcher counts under lock [a]; [d] (or [f]) asks for a [sync]. */
    class States(size: Int) {
        @JvmField val a = ReentrantLock()
        @JvmField val b = LongArray(size)
        @JvmField var d = false
        @JvmField var f = false
    }

    /** The table versions; [o] collects them (it never completes). */
    class Versions(size: Int) {
        @JvmField val flow = MutableStateFlow(IntArray(size))

        @Suppress("UNCHECKED_CAST")
        fun o(collector: FlowCollector<IntArray>, continuation: Continuation<*>): Any? =
            (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        fun bump(tableIds: List<Int>) {
            while (true) {
                val current = flow.value
                val next = current.copyOf()
                for (id in tableIds) next[id]++
                if (flow.compareAndSet(current, next)) return
            }
        }
    }

    @JvmField val h = States(tableNames.size)
    @JvmField val i = Versions(tableNames.size)

    private var observer: InvalidationTracker.Observer? = null

    /** Re-registers with Room for the tables that have watchers now (none: unregisters). */
    fun sync() {
        val watched = ArrayList<String>()
        h.a.withLock {
            for (id in tableNames.indices) if (h.b[id] > 0) watched.add(tableNames[id])
            h.d = false
            h.f = false
        }
        val tracker = a.invalidationTracker
        observer?.let { tracker.removeObserver(it) }
        observer = null
        if (watched.isEmpty()) return
        val next = object : InvalidationTracker.Observer(watched.toTypedArray()) {
            override fun onInvalidated(tables: Set<String>) {
                i.bump(tableNames.indices.filter { tableNames[it] in tables })
            }
        }
        tracker.addObserver(next)
        observer = next
    }
}
