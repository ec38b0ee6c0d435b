package app.views

/** The top bar binding under the name this package's callers import. */
typealias TopBar = app.work.TopBarBinding
