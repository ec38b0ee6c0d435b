package app.state

/** App-wide observable state. */
object AppState {
    /** The premium screen's flag, set back to false as that screen closes. */
    @JvmField
    val premiumState = StateValue(false)

    /** Set to true to ask the open screens that observe it to close. */
    @JvmField
    val updates = StateValue(false)
}
