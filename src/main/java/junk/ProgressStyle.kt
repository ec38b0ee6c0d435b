package junk

/** How the junk clock shows progress: nothing found, or still scanning. */
enum class ProgressStyle {
    EMPTY,
    SCANNING
}
