package cleaner

/** The screen's name for starting the storage walk. */
val StartScanning get() = junk.JunkOneShotEvent.LoadJunk

/** The screen's name for showing a state that was already cleaned: lists cleared, nothing found. */
val ShowAlreadyCleaned get() = junk.JunkOneShotEvent.UpdateList
