package com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components

import androidx.annotation.Keep
import pattern.PatternStage
import pattern.PatternStep

/**
 * Defaults start in SET mode at PatternStage.FIRST, with zero wrong attempts, empty strings,
 * success false and the popup off.
 */
@Keep
    data class PatternLockState(
        val success: Boolean = false,
        val tempIds: String = "",
        val stage: PatternStage = PatternStage.FIRST,
        val wrongAttempts: Int = 0,
        val wrongPin: String = "",
        val securityQuestions: String = "",
        val securityAnswer: String = "",
        val mode: PatternStep = PatternStep.SET,
        val safelyPopupOn: Boolean = false
    )
