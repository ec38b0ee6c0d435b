package locker

/** App-wide flags that keep a click interstitial from starting while another ad is pending. */
object LockerLifeCycles {
    /** Set while a back-press ad is about to show. */
    @JvmField var showAdOnBackPress: Boolean = false

    /** Set while any full-screen ad is loading or showing. */
    @JvmField var adInProgress: Boolean = false
}
