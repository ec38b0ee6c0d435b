package adflow

/** A screen whose flow goes on once an interstitial has closed. */
fun interface AdFlowScreen {
    fun continueFlow()
}

/** Posted after an ad closes: lets [screen] go on. */
class AdFlowRunnable(private val screen: AdFlowScreen, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        screen.continueFlow()
    }
}
