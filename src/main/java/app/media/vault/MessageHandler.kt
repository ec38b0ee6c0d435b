package app.media.vault

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Applies store messages to its value, one at a time, and answers each through its ack. */
class MessageHandler(initial: Any?) {
    private val mutex = Mutex()

    @Volatile
    var value: Any? = initial
        private set

    suspend fun handle(message: Message) {
        try {
            val result = mutex.withLock {
                val transform = message.transform
                if (transform != null) value = transform(value)
                value
            }
            message.ack.complete(result)
        } catch (e: Throwable) {
            message.ack.completeExceptionally(e)
        }
    }

    companion object {
        /** [handle] for hand-written suspend blocks, which pass their own continuation. */
        @JvmStatic
        fun handle(handler: MessageHandler, message: Message, continuation: Continuation<*>): Any? =
            (suspend { handler.handle(message) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
