package antivirusflow

import android.app.Activity

/** Runs after the antivirus screen's back interstitial closes: kind 2 closes the screen. */
class AntivirusRunnable(@JvmField val activity: Activity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) activity.finish()
    }
}
