package app.cleaner.model

/** The vault grid's selection: how many items are selected out of how many shown. */
data class SizeState(val selected: Int, val total: Int)
