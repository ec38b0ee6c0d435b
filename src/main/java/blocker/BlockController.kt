package blocker

import app.billing.PrefsStore

/** Holds the store of the notification blocker's settings (blocked package list, block-all flag). */
class BlockController(@JvmField val prefs: PrefsStore) {
    @JvmField val preferences: PrefsStore = prefs

    /** The stored blocked-package string ("a;b;"), read and written whole. */
    @JvmField val store = Store(prefs)

    /** Drops [packageName] from the stored blocked packages. */
    fun removePackage(packageName: String) {
        store.write(store.read().split(";").filter { it.isNotEmpty() && it != packageName }.joinToString("") { "$it;" })
    }

    class Store(private val prefs: PrefsStore) {
        fun read(): String = prefs.getBlockedApps()
        fun write(value: String) = prefs.setBlockedApps(value)
    }
}
