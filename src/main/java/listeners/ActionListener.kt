package listeners

import ads.AdCallback
import app.function.ResultSupplier

/** An ad callback that runs [action] once the ad is closed (or none was shown). */
class ActionListener(private val action: ResultSupplier, private val kind: Int) : AdCallback {
    override fun onAdClosed() {
        action.invoke()
    }
}
