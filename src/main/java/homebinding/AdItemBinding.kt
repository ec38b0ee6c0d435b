package homebinding

/** app.listitem.AdItemBinding under the name this package's callers import. */
typealias AdItemBinding = app.listitem.AdItemBinding
