package state

/** Another name of [uistate.UiState]. */
typealias UiState = uistate.UiState
