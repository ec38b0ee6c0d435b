package providers

import inject.DataHolder

/** A set of values whose providers arrive over time: raw holders wait in [pending] until [resolved] is set. */
class DeferredList {
    @JvmField var resolved: MutableSet<Any?>? = null
    @JvmField val pending: MutableSet<DataHolder> = HashSet()

    /** Resolves every pending holder; later holders are added directly. */
    @Synchronized
    fun resolve(): Set<Any?> {
        resolved?.let { return it }
        val values = HashSet<Any?>()
        for (holder in pending) values.add(holder.get())
        pending.clear()
        resolved = values
        return values
    }
}
