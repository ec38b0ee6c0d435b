package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The IO dispatcher the providers hand out; the object itself dispatches there too. */
object IoDispatcher : CoroutineDispatcher() {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = instance.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = instance.dispatch(context, block)
}
