package adapters

/** What ScopedAction kind 17 calls back when the photo work is done: the picker's PhotoLoader. */
typealias ScanResultAdapter = listeners.PhotoLoader
