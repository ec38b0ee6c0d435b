package com.torteren.antivirus.clean.aztac.presentation.ui.fragments.app_locker.components

import androidx.annotation.Keep
import app.cleaner.model.LockAppModel

/**
 * Starts as loading with both lists empty, so check isLoading before treating empty lists as
 * having no apps.
 */
@Keep
data class LockerState(
    val allAppsList: List<LockAppModel> = emptyList(),
    val lockedAppsList: List<LockAppModel> = emptyList(),
    val isLoading: Boolean = true,
    /** Set when the locker's lists are shown again on coming back to it. */
    val isFromBack: Boolean = false
)
