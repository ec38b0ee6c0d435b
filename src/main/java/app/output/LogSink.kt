package app.output

/** Koin's logger. */
typealias LogSink = org.koin.core.logger.Logger
