package lockmodel

/**
 * The step a pattern screen asks for (SET, AUTH, CHANGE, in [PatternMode]'s order) and the
 * set-up progress it shows (CONFIRM after the first draw, DONE once the repeat matched).
 */
enum class PatternStep {
    SET,
    AUTH,
    CHANGE,
    CONFIRM,
    DONE;

    /** The mode a request for this step starts. */
    val mode: PatternMode
        get() = when (this) {
            AUTH -> PatternMode.AUTHENTICATE
            CHANGE -> PatternMode.CHANGE
            else -> PatternMode.CHOOSE
        }
}
