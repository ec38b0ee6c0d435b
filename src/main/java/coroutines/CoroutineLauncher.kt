package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines for callers that hold their suspend block as a plain object (a suspend lambda
 * class taking the scope and the continuation). Also named app.concurrent, app.coroutines,
 * coroutine and jobs.CoroutineLauncher.
 */
object CoroutineLauncher {

    /**
     * Launches [block] in [scope]. A null [context] or [start] means the default (no extra context,
     * CoroutineStart.DEFAULT); [flags] is the default-argument mask the callers pass along with them.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Any,
        flags: Int = 0
    ): Job = scope.launch(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit
    )

    /** Like [launch], but returns the block's result as a Deferred. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> startAsync(scope: CoroutineScope, context: CoroutineContext?, block: Any): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> T)

    /** A new scope on [dispatcher]; scopes from separate calls don't share cancellation. */
    @JvmStatic
    fun createScope(dispatcher: CoroutineContext): CoroutineScope = CoroutineScope(dispatcher)

    @JvmStatic
    fun scope(dispatcher: CoroutineContext): CoroutineScope = createScope(dispatcher)

    @JvmStatic
    fun scopeOf(dispatcher: CoroutineContext): CoroutineScope = createScope(dispatcher)
}
