package cleaning

/** Where a media clean-up stands: running, or done. */
enum class CleaningStatus {
    Cleaning,
    Cleaned
}
