package storage

import android.widget.TextView
import databinding.FragmentContentBinding
import events.ScreenEvent
import screens.EventScreen
import uistate.UiState
import kotlin.coroutines.Continuation

/**
 * The action a collected value is handed to, chosen by [kind]: 2 passes a view model's event to
 * its screen ([second]); 4 and 5 show the scan times of a UiState on the page binding ([first]).
 */
class ScopedCallback(
    private val first: Any?,
    private val second: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            2 -> (second as EventScreen).onScreenEvent(value as ScreenEvent)
            else -> {
                val binding = first as FragmentContentBinding
                val state = value as UiState
                (binding.virusScanText as TextView).text = state.virusScan
                (binding.deepScanText as TextView).text = state.deepScan
                (binding.appsScanText as TextView).text = state.appsScan
                (binding.filesScanText as TextView).text = state.filesScan
            }
        }
    }
}
