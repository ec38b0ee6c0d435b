package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

// The names k_2's copied blocks call coroutine members by.

/** The scope's context. */
internal fun CoroutineScope.q(): CoroutineContext = coroutineContext

/** The element of this context under [key]. */
internal fun CoroutineContext.p(key: CoroutineContext.Key<*>): CoroutineContext.Element? = this[key]

/** This context joined with [other]. */
internal fun CoroutineContext.r(other: CoroutineContext): CoroutineContext = this + other

/** The dispatcher that runs at once when already on the main thread. */
internal val MainCoroutineDispatcher.e: MainCoroutineDispatcher get() = immediate
