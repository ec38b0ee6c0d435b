package observing

/** Why an observer is told of a value. */
enum class UpdateKind {
    GENERAL,
    RESET
}
