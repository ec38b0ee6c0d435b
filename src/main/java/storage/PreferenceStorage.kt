package storage

import datastore.PrefsDataStore

/** Preferences read and edited from Java-style callers; [editLock] marks an edit running on this thread. */
class PreferenceStorage(@JvmField val dataStore: PrefsDataStore) {
    @JvmField
    val editLock: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }
}
