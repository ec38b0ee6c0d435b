package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deviceinfo.JunkStateHolder
import app.event.UiEvent
import app.paging.VirusScanner
import kotlinx.coroutines.launch
import malware.scan.IgnoreApp
import malware.scan.IgnoreMalware
import malware.scan.RemoveApp
import malware.scan.RemoveMalware
import malware.scan.ResultType
import malware.scan.ScanRequest
import scan.NoThreatsRemaining
import scan.ScanReset
import scan.ScanStarted
import scan.ThreatsRemaining

/**
 * The scan screens' view model (Deep, Apps and Files scan): hands each event to [ScanRunner] or
 * the engine, and stamps the last-scan times into the home state through [junkStateHolder].
 */
class AppsScanViewModel(
    val virusScanner: VirusScanner,
    val junkStateHolder: JunkStateHolder,
) : ViewModel() {

    val state = virusScanner.stateFlow

    /** The state under the name the scan screens' collectors read. */
    val uiState get() = state

    /** The engine, which moves the screens between scan steps. */
    val navigator get() = virusScanner

    fun onEvent(event: UiEvent) {
        viewModelScope.launch {
            when (event) {
                is ScanStarted -> ScanRunner(this@AppsScanViewModel, ScanRequest(event.scanType)).runScanTimestamp()
                ScanReset -> virusScanner.reset()
                ThreatsRemaining -> {
                    ScanRunner(this@AppsScanViewModel, event).refreshResults()
                    virusScanner.updateStatus(ResultType.ThreatsResult)
                }
                NoThreatsRemaining -> {
                    ScanRunner(this@AppsScanViewModel, event).refreshResults()
                    virusScanner.updateStatus(ResultType.VirusFinished)
                }
                is ScanRequest -> ScanRunner(this@AppsScanViewModel, event).startScanRequest()
                is IgnoreApp -> ScanRunner(this@AppsScanViewModel, event).ignoreApp()
                is RemoveApp -> ScanRunner(this@AppsScanViewModel, event).removeApp()
                is RemoveMalware -> ScanRunner(this@AppsScanViewModel, event).ignoreMalware()
                is IgnoreMalware -> ScanRunner(this@AppsScanViewModel, event).removeMalwareList()
            }
        }
    }

    fun updateScanStatus(event: UiEvent) = onEvent(event)

    fun submit(event: UiEvent) = onEvent(event)
}

/** ScanRunner's name for the view model it works for. */
typealias ResultHeader = AppsScanViewModel
