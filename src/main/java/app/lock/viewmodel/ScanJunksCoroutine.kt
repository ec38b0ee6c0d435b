package app.lock.viewmodel

import app.deviceinfo.JunkScanCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ScanJunksCoroutine (
    private val viewModel: JunkCleanerViewModel,
    private val useCase: Int // 0 = full scan, 1 = list update
) {
    /**
     * Any useCase value other than 0 takes the list update path.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // We extract the UseCase (junkUseCase) from the ViewModel
        val junk = viewModel.loadJunksUseCase

        if (useCase == 0) {
            // --- CASE 1: FULL SCAN ---
            withContext(junk.coroutineDispatcher) {
                // The full scan runs on the use case's own dispatcher, not the caller's.
                JunkScanCoroutine(junk).invoke()
            }
        } else {
            // --- CASE 2: UPDATE LIST ---
            junk.cleanJunk()
        }
    }
}
