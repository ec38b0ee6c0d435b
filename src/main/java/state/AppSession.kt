package state

/** What the user is looking at now, shared across screens. */
object AppSession {
    /** The vault tab in front ("Photos" or "Videos"); empty before one is shown. */
    @JvmField
    var currentTab: String = ""
}
