package c4

import u9.d_2
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * One set of crash-report keys and its pending write: [b] holds the queued write, [d] the keys
 * (marked when changed), [e] where they go, [c] whether they are internal keys.
 */
class c_2(@JvmField val e: y9.c_2, @JvmField val c: Boolean) {
    @JvmField val b = AtomicReference<Any?>(null)
    @JvmField val d = AtomicMarkableReference(d_2(), false)
}
