package app.callbacks

/**
 * The photo picker's grid selection listener: the same [app.cache.CacheDelegate] role the video picker
 * passes for that slot (CacheDelegate(activity, 12)).
 */
typealias ItemRepository = app.cache.CacheDelegate
