package screens

import events.ScreenEvent

/** A screen that handles one-off events from its view model. */
interface EventScreen {
    fun onScreenEvent(event: ScreenEvent)
}
