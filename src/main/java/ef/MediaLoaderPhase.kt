package ef

/** Where a media load stands. */
enum class MediaLoaderPhase {
    Initial,
    Loading,
    /** The rows are in and counted; the screen shows them while the load finishes. */
    Update,
    Loaded
}
