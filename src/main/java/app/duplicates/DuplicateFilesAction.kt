package app.duplicates

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity

/** Runs on the duplicate files screen once its interstitial is done; kind 1 closes the screen. */
class DuplicateFilesAction(private val activity: DuplicateFilesActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.finish()
            else -> throw AssertionError(kind)
        }
    }
}
