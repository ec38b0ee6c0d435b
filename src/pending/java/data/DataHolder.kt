package data

/** Another name the code gives inject.DataHolder. */
typealias DataHolder = inject.DataHolder
