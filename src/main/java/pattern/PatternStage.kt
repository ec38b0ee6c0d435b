package pattern

/** Which draw of a set-up or change the next pattern is: first, repeat, or (change) repeat of the new one. */
enum class PatternStage {
    FIRST,
    SECOND,
    THIRD
}
