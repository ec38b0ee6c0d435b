package com.google.common.util.concurrent

/**
 * Guava's AggregateFutureState: the futures still pending and the exceptions already seen by an
 * aggregate future.
 */
abstract class e0_2(@Volatile @JvmField var remaining: Int) {
    @Volatile
    @JvmField
    var seenExceptions: Set<Throwable>? = null
}
