package app.dispatchers

/** The IO dispatcher holder scheduling.IoDispatcher, under the name ClickDispatcher imports. */
typealias IoDispatcher = scheduling.IoDispatcher
