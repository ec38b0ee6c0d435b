package ads

/** The Topics futures client under the name the coroutine hub casts it to. */
typealias TopicsClient = ads.topics.TopicsServiceFactory
