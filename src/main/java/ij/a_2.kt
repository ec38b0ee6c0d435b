package ij

/** Koin's log level, as the copied creation step names it. */
typealias a_2 = org.koin.core.logger.Level
