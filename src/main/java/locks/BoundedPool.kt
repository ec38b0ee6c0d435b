package locks

import java.util.ArrayDeque

/** The queue of released lock wrappers kept for reuse, at most [maxSize] of them. */
class BoundedPool(@JvmField val maxSize: Int) {
    @JvmField
    val queue = ArrayDeque<Any?>()
}
