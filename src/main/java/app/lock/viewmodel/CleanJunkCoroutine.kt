package app.lock.viewmodel

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import junk.JunkStatus
import junk.SelectedJunkFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CleanJunkCoroutine(
    private val viewModel: JunkCleanerViewModel,
    private val fileSize: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Check if the scope is still active before starting
        if (scope.coroutineContext[Job]?.isActive == false) return

        // Switch to IO to delete files without blocking the UI
        withContext(Dispatchers.IO) {
            // Deletion blocks on file I/O, so it has to finish on IO before the cleaned state is
            // emitted.
            DeleteJunkFilesCoroutine(viewModel, fileSize)()
        }

        // Cleanup and emit success
        viewModel.loadJunksUseCase.apply {
            // Resets the scan fields and sets deleteProgress to 100. isCleaning is already false from
            // the delete step, and selectedFiles is read at this moment.
            state.update { currentState ->
                currentState.copy(
                    currentPath = "",
                    scannedCount = 0,
                    isCleaning = false,
                    status = JunkStatus.Cleaned,
                    junksStatus = SelectedJunkFiles(JunkCleanerActivity.selectedFiles),
                    deleteProgress = 100
                )
            }
        }

        // Tell the UI we are finished
        viewModel.eventChannel.send(true)
    }
}
