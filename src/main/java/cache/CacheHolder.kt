package cache

/** The usage screen's shared cache ([usagestats.UsageCache]) under the name its loaders check. */
typealias CacheHolder = usagestats.UsageCache
