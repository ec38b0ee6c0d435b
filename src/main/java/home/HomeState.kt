package home

/** The Home view model states the dashboard state under this name. */
typealias HomeState = uistate.UiState
