/*
 * Immutable snapshot of a duplicate-file scan, holding its status, which starts as Scanning, the
 * duplicate sets found and a progress value.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components

import app.clean.model.DuplicateStatus
import app.cleaner.model.DuplicateSet

import androidx.annotation.Keep

@Keep
data class DuplicateState(
    val status: DuplicateStatus= DuplicateStatus.Scanning,
    val duplicateSetFile:List<DuplicateSet> = emptyList(),
    val progress:Int = 0
)
