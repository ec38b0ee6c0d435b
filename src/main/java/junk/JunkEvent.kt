package junk

/** What the junk screen asks of JunkCleanerViewModel.onEvent. */
sealed interface JunkEvent

/** Events without a parameter. */
sealed class JunkOneShotEvent : JunkEvent {
    /** Walk storage and sort the junk found (only while the state is still Scan). */
    data object LoadJunk : JunkOneShotEvent()

    /** Stop a running clean. */
    data object CancelCleanJob : JunkOneShotEvent()

    /** Clear the lists and replay the progress, ending on CleanNow with nothing found. */
    data object UpdateList : JunkOneShotEvent()
}

/** Events carrying a parameter. */
sealed class JunkParamJob : JunkEvent {
    /** Delete the selected files, [size] bytes in all. */
    data class CleanJunk(val size: Long) : JunkParamJob()
}
