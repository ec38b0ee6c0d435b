package models

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.UiState

/** The main screen's view model: when each scan last ran, shown on Home and Tools. */
class MainViewModel : ViewModel() {
    private val state = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun update(value: UiState) {
        state.value = value
    }
}
