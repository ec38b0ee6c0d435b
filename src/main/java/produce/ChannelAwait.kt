/*
 * Lets code that handles continuations by hand call awaitClose. The call suspends until the
 * producer's channel closes, and then onClose runs.
 */
package produce

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** awaitClose for hand-written suspend blocks, which pass their own continuation. */
object ChannelAwait {
    /**
     * Returns COROUTINE_SUSPENDED while it waits, otherwise the block's result. The continuation
     * is cast to Continuation<Unit> without a check.
     */
    @JvmStatic
    fun awaitClose(channel: ProducerScope<*>, onClose: () -> Unit, continuation: Continuation<*>): Any? =
        (suspend { channel.awaitClose(onClose) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
