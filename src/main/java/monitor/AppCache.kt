package monitor

typealias AppCache = app.cache.LockAppCache
