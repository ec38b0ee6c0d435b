package app.savedstate

import android.os.Bundle

/**
 * Result registry state: the entries registered while their owner is started, results parsed
 * while nobody listened ([pending]), and raw results kept in saved state ([savedState]).
 */
class SavedStateRegistry {
    @JvmField val entries: MutableMap<String, RestorableEntry> = HashMap()
    @JvmField val pending: LinkedHashMap<String, Any?> = LinkedHashMap()
    @JvmField val savedState: Bundle = Bundle()

    /** Forgets [key] and every result kept for it. */
    fun unregister(key: String) {
        entries.remove(key)
        pending.remove(key)
        savedState.remove(key)
    }
}
