package app.paging

/** The scanner's reporter, under the name the Koin module gives it. */
typealias NetworkManager = CacheQueue
