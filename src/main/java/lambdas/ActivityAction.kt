package lambdas

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState

/**
 * Shows a finished junk scan on its screen: kind 1 when nothing was found (the screen is told so
 * first), kind 2 when junk was found.
 */
class ActivityAction(
    private val activity: JunkCleanerActivity,
    private val state: JunkLoadingState,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.noJunkFound = true
        }
        activity.bindScanState(state)
    }
}
