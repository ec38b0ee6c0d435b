package app.sync

import kotlinx.coroutines.sync.Mutex

/** A coroutine lock; a waiter cancelled after being granted it hands it back through [release]. */
class Lock {
    @JvmField
    val mutex = Mutex()

    /** Releases the lock held by [owner] (null: no owner). */
    fun release(owner: Any?) = mutex.unlock(owner)
}
