package ads

/**
 * Mode 1 is the interstitial load timeout: the waiting caller is released and an ad that loads
 * later is only kept. Mode 2 is the splash's wait for its ad, and mode 0 the retry: both end the
 * wait with no ad.
 */
class AdTimeoutRunnable(val manager: AdManager, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            1 -> if (manager.isLoading) {
                manager.isLoading = false
                manager.loadingDialog?.dismiss()
                manager.listener?.onAdClosed()
            }

            else -> manager.finishLoading()
        }
    }
}
