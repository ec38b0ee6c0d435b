package runnables

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import malware.scan.AntiVirusScanState

/** Hands a finished scan's state to its screen: 12 deep scan, 13 apps scan, else files scan. */
class ScanStateUpdater(
    private val kind: Int,
    private val activity: Any,
    private val state: AntiVirusScanState,
) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (activity as AntivirusActivity).moveToResult(state)
            13 -> (activity as AppsScanActivity).onScanResult(state)
            else -> (activity as FilesScanActivity).onScanResult(state)
        }
    }
}
