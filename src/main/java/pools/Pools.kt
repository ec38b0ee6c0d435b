package pools

/** Object pools that make a new object when empty and keep at most a given number returned. */
object Pools {

    fun interface Factory<T> {
        fun create(): T
    }

    interface Pool<T> {
        fun acquire(): T

        fun release(item: T): Boolean
    }

    /** A pool safe to share between threads. */
    @JvmStatic
    fun <T> threadSafe(size: Int, factory: Factory<T>): Pool<T> = object : Pool<T> {
        private val free = ArrayDeque<T>()

        override fun acquire(): T = synchronized(free) { free.removeLastOrNull() } ?: factory.create()

        override fun release(item: T): Boolean = synchronized(free) {
            if (free.size < size) free.addLast(item).let { true } else false
        }
    }
}
