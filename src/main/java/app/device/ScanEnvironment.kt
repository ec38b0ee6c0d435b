package app.device

/** The single scan-environment value the Koin module registers: the scan cache's time source (kind 12). */
object ScanEnvironment : SettingListRepository()
