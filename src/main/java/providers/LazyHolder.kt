package providers

import inject.DataHolder
import inject.DataListener

/** A value provided at most once later; [delegate] hears about it when it arrives. */
class LazyHolder(@JvmField var delegate: DataListener?) {
    @JvmField var value: Any? = UNSET

    companion object {
        @JvmField val UNSET = Any()
    }

    /** The value once provided, else null. */
    fun get(): Any? = (value as? DataHolder)?.get()
}
