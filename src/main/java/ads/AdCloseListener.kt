package ads

/** The name TypedWrapper uses for [AdCallback]. */
typealias AdCloseListener = AdCallback
