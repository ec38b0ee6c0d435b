package ads

/**
 * An [AdCallback] that waits for the load to end: the load callbacks report onAdLoaded whether the
 * load succeeded or failed, and the splash then shows whatever ad it has.
 */
fun interface AdLoadListener : AdCallback {
    override fun onAdLoaded()

    override fun onAdClosed() {}
}
