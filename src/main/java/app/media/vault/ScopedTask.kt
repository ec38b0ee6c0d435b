package app.media.vault

import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import screens.EventScreen

/** Hands an event to its screen (run on the main dispatcher by the caller). */
class ScopedTask(
    private val screen: EventScreen,
    private val event: ScreenEvent,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        screen.onScreenEvent(event)
        return Unit
    }
}
