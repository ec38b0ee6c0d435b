package actor

import app.media.vault.SuspendTask
import channels.BufferedQueue
import coroutines.CoroutineLauncher
import coroutines.TaskScope
import holder.Box
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles messages one at a time, in order, on [scope]: each offer queues the message and counts
 * it; the first counted message starts a drain (SuspendTask variant 3) that hands each message to
 * [consumer] until the count is back to zero.
 */
class MessageActor(@JvmField val scope: TaskScope, @JvmField val consumer: SuspendTask) {
    @JvmField
    val queue = BufferedQueue()

    @JvmField
    val counter = Box(AtomicInteger(0))

    fun offer(message: Any?) {
        check(queue.send(message)) { "Channel was closed" }
        if ((counter.content as AtomicInteger).getAndIncrement() == 0) {
            CoroutineLauncher.launch(scope, null, null, SuspendTask(this, null, 3), 3)
        }
    }

    fun close() {
        queue.close()
    }
}
