package bi

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/**
 * A coroutine mutex in the form the copied state machines drive it: [a] acquires it for the given
 * continuation (returning COROUTINE_SUSPENDED while it waits), [b] releases it.
 */
class d_2(locked: Boolean = false) : a_2 {
    private val mutex = Mutex(locked)

    @Suppress("UNCHECKED_CAST")
    fun a(continuation: Continuation<*>): Any? {
        val acquire: suspend () -> Unit = { mutex.lock(null) }
        return acquire.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    override fun b(owner: Any?) {
        mutex.unlock(owner)
    }

    val isLocked: Boolean get() = mutex.isLocked
}
