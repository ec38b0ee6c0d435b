package app.common

/** The holder app.coroutines.DatabaseHolder, under the name this package's callers import. */
typealias DatabaseHolder = app.coroutines.DatabaseHolder
