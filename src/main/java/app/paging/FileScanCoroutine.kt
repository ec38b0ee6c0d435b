package app.paging

import app.risk.ItemEvent
import app.risk.ItemRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/**
 * One worker of a parallel scan (PrefetchAction starts several on one queue): it takes items off
 * [queue] until the queue is empty, skips any item already in [keys], scans files (ItemEvent)
 * with [owner]'s scanFiles and apps (ItemRequest) with scanApps, giving up on an item after
 * [timeout] ms, and counts every item taken in [counter]. [start] and [step] are kept as given.
 */
class FileScanCoroutine(
    val queue: ConcurrentLinkedQueue<Any?>,
    val keys: MutableSet<Any?>,
    val owner: VirusScanner,
    val counter: AtomicInteger,
    val start: Int,
    val step: Int,
    val timeout: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val item = queue.poll() ?: return
            if (!keys.add(item)) continue
            withTimeoutOrNull(timeout) {
                when (item) {
                    is ItemEvent -> owner.scanFiles(arrayListOf(item))
                    is ItemRequest -> owner.scanApps(listOf(item))
                }
            }
            counter.incrementAndGet()
        }
    }
}
