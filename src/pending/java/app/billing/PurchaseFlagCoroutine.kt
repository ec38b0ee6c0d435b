package app.billing

/**
 * Coroutine that sends the purchase flag to the billing manager's events.
 */
class PurchaseFlagCoroutine(
    private val store: BillingManager,
    continuation: zg.c_2<*>?,
    mode: Int
) : bh.j(2, continuation), Function2<Any?, Any?, Any?> {

    private val workerMode: Int = mode
    private var currentState: Int = 0

    override fun create(value: Any?, completion: zg.c_2<*>): zg.c_2<*> =
        when (workerMode) {
            0 -> PurchaseFlagCoroutine(store, completion, 0)
            else -> PurchaseFlagCoroutine(store, completion, 1)
        }

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val scope = param1 as th.x_2
        val cont = param2 as zg.c_2<*>
        return when (workerMode) {
            0 -> (create(scope, cont) as PurchaseFlagCoroutine).invokeSuspend(Unit)
            else -> (create(scope, cont) as PurchaseFlagCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (currentState) {
            0 -> {
                currentState = 1
                val purchasedFlag = workerMode != 0
                val emited = store.events.c(purchasedFlag, this)
                if (emited == ah.a_2.COROUTINE_SUSPENDED) return ah.a_2.COROUTINE_SUSPENDED
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
