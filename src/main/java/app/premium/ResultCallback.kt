package app.premium

import android.os.Bundle
import app.state.BundleCallback
import ads.AdCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * A callback whose meaning depends on [kind]: 10 runs the supplier [target] once the
 * interstitial closes; 6 follows the crash-report collection task (there is no report server in
 * this build, so it completes at once); as an analytics listener it passes events on to [target].
 */
class ResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    AdCallback, SuccessContinuation<Any?, Any?>, BundleCallback {

    override fun onAdClosed() {
        if (kind == 10) {
            (target as () -> Any?).invoke()
        }
    }

    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)

    override fun deliver(bundle: Bundle, key: String) {
        (target as? BundleCallback)?.deliver(bundle, key)
    }
}
