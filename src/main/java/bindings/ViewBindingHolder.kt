package bindings

/** The top bar binding under the name this package's callers import. */
typealias ViewBindingHolder = app.work.TopBarBinding
