package prefs

/** A stored preference's key (datastore Preferences pattern). */
data class PreferenceKey(val name: String) {
    override fun toString(): String = name
}

/** Stored preference values by key; a key may map to null. */
class NullableResult(val values: MutableMap<PreferenceKey, Any?> = LinkedHashMap())
