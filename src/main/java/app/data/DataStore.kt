package app.data

/** Stores the cloud-scan data through the settings writer and reader. */
class DataStore(@JvmField val reader: app.settings.SettingsReader, @JvmField val writer: app.settings.SettingsWriter)
