package medialoader

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity

/**
 * Posted by CacheDelegate.onAdClosed (kind 8) once the media cleaner's back interstitial is over;
 * kind 2 leaves the screen.
 */
class MediaLoaderRunnable(private val activity: MediaLoaderActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
