package topicsapi

/** androidx.privacysandbox's Topics API types under the names the copied futures adapter uses. */
typealias TopicsService = androidx.privacysandbox.ads.adservices.topics.TopicsManager

typealias TopicsRequest = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
