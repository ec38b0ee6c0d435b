package app.ui

import app.clean.model.DuplicateStatus
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.DuplicateState

/** The names ScopedAction's clean-up gives DuplicateState's fields: fileType is the status, fileSize the progress. */
fun DuplicateState.copy(fileType: DuplicateStatus = status, fileSize: Int = progress): DuplicateState =
    copy(status = fileType, progress = fileSize)
