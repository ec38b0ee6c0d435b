package bi

/** A lock the copied coroutine code releases with [b] (kotlinx.coroutines Mutex.unlock). */
interface a_2 {
    fun b(owner: Any?)
}
