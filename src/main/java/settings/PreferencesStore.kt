package settings

import storage.PreferenceStorage

/** The preferences store whose [storage] ActivityDelaySuspendLambda kind 2 reads as one map snapshot. */
class PreferencesStore(@JvmField val storage: PreferenceStorage)
