package lockmodel

/**
 * What a pattern draw is for. The listener dispatches on the ordinal: 0 sets a new pattern,
 * 1 checks the stored one, 2 changes it (old, new, repeat), 3 leads to the security question.
 */
enum class PatternMode {
    CHOOSE,
    AUTHENTICATE,
    CHANGE,
    FORGOT
}
