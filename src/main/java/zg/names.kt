package zg

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

// Names the copied coroutine blocks give the coroutine context parts.

typealias h_2 = CoroutineContext
typealias e_2 = ContinuationInterceptor
typealias a_2 = CoroutineContext.Element

/** Holds the interceptor's context key. */
object d_2 {
    @JvmField
    val a: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}
