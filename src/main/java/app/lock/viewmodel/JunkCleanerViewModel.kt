/*
 * Routes the junk-cleaner screen's events to scan and clean coroutines that update the JunkCleaner
 * use case's state, which this view model exposes under three names. Only one clean job is kept,
 * and a new one cancels the last; a finished clean sends true on eventChannel.
 */
package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deviceinfo.JunkCleaner
import junk.JunkEvent
import junk.JunkOneShotEvent
import junk.JunkParamJob
import junk.JunkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class JunkCleanerViewModel(val loadJunksUseCase: JunkCleaner) : ViewModel() {

    val state = loadJunksUseCase.readOnlyState
    val uiState get() = state
    val stateFlow get() = state

    /**
     * Rendezvous channel: the clean coroutine's send suspends until the screen receives it.
     */
    val eventChannel = Channel<Boolean>()
    var cleanJob: Job? = null

    fun onEvent(event: JunkEvent) {
        when (event) {
            // 1. Scan Logic
            JunkOneShotEvent.LoadJunk -> {
                // Only scan while the screen is still in the scan state
                if (state.value.status == JunkStatus.Scan) {
                    viewModelScope.launch(Dispatchers.IO) { ScanJunksCoroutine(this@JunkCleanerViewModel, 0).invoke(this) }
                }
            }

            is JunkParamJob.CleanJunk -> {
                // Cancelling first keeps two cleans from running at once.
                cleanJob?.cancel()
                cleanJob = viewModelScope.launch {
                    CleanJunkCoroutine(
                            this@JunkCleanerViewModel,
                            event.size
                        ).invoke(this)
                }
            }

            JunkOneShotEvent.CancelCleanJob -> {
                cleanJob?.cancel()

                // This runs in its own IO scope, so clearing the view model does not cancel it.
                CoroutineScope(Dispatchers.IO).launch { invokeNavigateAllFilesActivity() }
            }

            JunkOneShotEvent.UpdateList -> {

                viewModelScope.launch { ScanJunksCoroutine(this@JunkCleanerViewModel, 1).invoke(this) }
            }
        }
    }

}
