package prefs

/** A WorkManager key/long preference row. */
typealias PrefEntry = androidx.work.impl.model.Preference
