package ef

/** Where a media load stands. */
enum class MediaLoaderPhase {
    Initial,
    Loading,
    Loaded
}
