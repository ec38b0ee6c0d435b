package p8

/** Koin's logger, as the copied creation step names it. */
typealias f_2 = org.koin.core.logger.Logger
