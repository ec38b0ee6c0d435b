package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine that sends the purchase flag to the billing manager's events.
 */
class PurchaseFlagCoroutine(
    private val store: BillingManager,
    continuation: Continuation<*>?,
    mode: Int
) : suspend (CoroutineScope) -> Unit {

    private val workerMode: Int = mode

    override suspend fun invoke(scope: CoroutineScope) {
        val purchasedFlag = workerMode != 0
        store.events.send(purchasedFlag)
    }
}
