package actions

import android.content.Context
import app.work.UiActionCoroutine
import kotlin.coroutines.Continuation

/**
 * Hands each boolean a screen collects to UiActionCoroutine's step [kind] on [target]. Kind 2:
 * the connection came back (true) or went away (false), which dismisses or shows the no-internet
 * dialog.
 */
class CollectorLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val step = UiActionCoroutine(target as Context, null, kind)
        step.flag = value as Boolean
        step.invokeSuspend(Result.success(Unit))
    }
}
