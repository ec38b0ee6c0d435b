package media

/** A source of media items a [MediaLoader] loads from. */
interface MediaSource
