package app.state

/** App-wide observable state. */
object AppState {
    /** The premium screen's flag, set back to false as that screen closes. */
    @JvmField
    val premiumState = StateValue(false)
}
