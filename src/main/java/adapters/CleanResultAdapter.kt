package adapters

/** What ScopedAction kind 18 calls back when the video work is done: the picker's VideoLoader. */
typealias CleanResultAdapter = listeners.VideoLoader
