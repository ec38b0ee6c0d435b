package viewmodel

import androidx.lifecycle.ViewModel
import events.ScreenEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import uistate.UiState

/** A screen's view model: its state, and the one-off events it sends the screen. */
open class ScreenViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(UiState())

    private val eventChannel = Channel<ScreenEvent>(Channel.BUFFERED)

    @JvmField
    val events: Flow<ScreenEvent> = eventChannel.receiveAsFlow()

    fun send(event: ScreenEvent) {
        eventChannel.trySend(event)
    }
}
