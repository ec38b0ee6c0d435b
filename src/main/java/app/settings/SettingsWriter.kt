package app.settings

/** Writes the cloud-scan settings to the app's preferences. */
class SettingsWriter(@JvmField val context: android.content.Context)
