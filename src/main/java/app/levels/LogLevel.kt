package app.levels

/** Koin's log levels (DEBUG, INFO, WARNING, ERROR, NONE). */
typealias LogLevel = org.koin.core.logger.Level
