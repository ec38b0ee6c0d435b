package app.device

/** The single scan-environment value the Koin module registers. */
object ScanEnvironment
