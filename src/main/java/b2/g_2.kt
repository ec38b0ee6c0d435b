package b2

import kotlin.coroutines.Continuation

/** Kind 1: the block that brings Room's table reporting in line with [s0_2]'s watchers ([s0_2.sync]). */
class g_2(
    private val tracker: s0_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 1) throw IllegalArgumentException("g_2 kind $kind")
        tracker.sync()
        return Unit
    }
}
