package gj

/** Koin's instance creation error, as the copied creation step names it. */
typealias a_2 = org.koin.core.error.InstanceCreationException
