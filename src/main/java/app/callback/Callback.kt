package app.callback

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.event.Event

/** Runs once a screen's context is available: the trigger screens inject their fields from. */
interface Callback : OnContextAvailableListener {
    fun accept(event: Event)

    override fun onContextAvailable(context: Context) = accept(Event(context))
}
