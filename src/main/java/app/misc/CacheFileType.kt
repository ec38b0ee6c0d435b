package app.misc

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The write lock of one cache key, with the number of threads waiting on or holding it. */
class CacheFileType {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads = 0
}
