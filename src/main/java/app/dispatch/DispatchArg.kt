package app.dispatch

/** The animation an ActionDispatcher event is about. */
interface DispatchArg
