package wh

import kotlin.coroutines.Continuation

/**
 * A suspend test the sharing start waits on (kind 2: "a collector is there", count > 0), called
 * as invoke(value, continuation).
 */
class f0_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = when (kind) {
        2 -> (value as Int) > 0
        else -> throw IllegalArgumentException("f0_2 kind $kind")
    }
}
