package app.settings

/** Reads the cloud-scan settings from the app's preferences. */
class SettingsReader(@JvmField val context: android.content.Context)
