package app.lock.viewmodel

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import kotlinx.coroutines.flow.update
import logging.LoggingUtils
import java.io.File

internal class DeleteJunkFilesCoroutine (
    private val viewModel: JunkCleanerViewModel,
    private val size: Long
) {

    suspend operator fun invoke() {
        // Extract the UseCase from the ViewModel
        val junkUseCase = viewModel.loadJunksUseCase

        // With a size of zero or less nothing is deleted, but the state below is still updated.
        if (size > 0) {
            // Loops over a copy taken here, so later changes to the shared list do not alter this
            // pass.
            JunkCleanerActivity.selectedFiles.toList().forEach { junk ->
                val file = File(junk.junkPath)
                if (file.exists() && file.canWrite()) {
                    try {
                        // The boolean result is ignored, so the rescan runs even when the delete
                        // fails.
                        file.delete()
                        // Rescan the path of the deleted file
                        com.bumptech.glide.c_2.W(junkUseCase.context, file.absolutePath)
                    } catch (e: Exception) {
                        LoggingUtils.logE("Exception: ${e.message}")
                    }
                }
            }
        }

        // Records size as totalJunkSize and clears isCleaning whether or not any file was deleted.
        junkUseCase.state.update { state ->
            state.copy(
                totalJunkSize = size,
                isCleaning = false
            )
        }
    }

}
