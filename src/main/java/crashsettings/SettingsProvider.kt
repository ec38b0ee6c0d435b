package crashsettings

/** Supplies the crash reporter's settings to the uncaught-exception path. */
interface SettingsProvider
