package utils

/** The app-wide state holder app.state.AppState, under the name the usage screen imports. */
typealias AppState = app.state.AppState
