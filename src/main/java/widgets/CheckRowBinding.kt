package widgets

/** The top bar binding under the name this package's callers import. */
typealias CheckRowBinding = app.work.TopBarBinding
