package app.cache

/**
 * The locked apps kept in memory (package name to value), shared by the app locker screen and the
 * monitor service through the one [instance].
 */
class LockAppCache {
    lateinit var lockedApps: HashMap<String, String>

    companion object {
        var instance: LockAppCache? = null
    }
}
