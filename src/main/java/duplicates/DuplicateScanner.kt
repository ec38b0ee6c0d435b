package duplicates

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.DuplicateState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Ticks the duplicate-scan progress shown while the scan runs: each tick (ActionRunnable's
 * default branch) adds [progressStep] to [progress] and posts the next after [progressDelay] ms,
 * until 100 marks the scan done in [uiState].
 */
class DuplicateScanner(
    @JvmField val uiState: MutableStateFlow<DuplicateState>,
    @JvmField val progressStep: Int,
    @JvmField val progressDelay: Long
) {
    @JvmField var progress = 0
}
