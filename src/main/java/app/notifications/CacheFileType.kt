package app.notifications

/** The base the hidden-notifications fragment extends: the screens' injected fragment base. */
typealias CacheFileType = BaseFragment
