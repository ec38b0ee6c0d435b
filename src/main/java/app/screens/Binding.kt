package app.screens

/** app.listitem.AdItemBinding (the media-vault home binding) under the name this package's callers import. */
typealias Binding = app.listitem.AdItemBinding
