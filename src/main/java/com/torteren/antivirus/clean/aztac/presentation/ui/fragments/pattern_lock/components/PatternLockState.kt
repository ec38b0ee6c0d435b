package com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components

import androidx.annotation.Keep
import lockmodel.PatternMode
import lockmodel.PatternStep
import pattern.PatternStage

/**
 * Defaults start in CHOOSE (set) mode at PatternStage.FIRST, with zero wrong attempts, empty strings,
 * success false and the popup off.
 */
@Keep
    data class PatternLockState(
        val success: Boolean = false,
        val tempIds: String = "",
        val stage: PatternStage = PatternStage.FIRST,
        val wrongAttempts: Int = 0,
        val wrongPin: String = "",
        val securityQuestion: String = "",
        val securityAnswer: String = "",
        val mode: PatternMode = PatternMode.CHOOSE,
        val safelyPopupOn: Boolean = false,
        // The last pattern drawn that did not match.
        val firstPattern: String = "",
        val isPatternConfirmed: Boolean = false,
        // The app locker's stored pattern, loaded by the overlay.
        val mainPin: String = ""
    ) {
        // Set-up progress for the stage badges: CONFIRM after the first draw, DONE once saved.
        val step: PatternStep
            get() = when {
                success -> PatternStep.DONE
                stage != PatternStage.FIRST -> PatternStep.CONFIRM
                mode == PatternMode.AUTHENTICATE -> PatternStep.AUTH
                else -> PatternStep.SET
            }

        // A wrong draw since the last reset, and no later success.
        val isError: Boolean get() = wrongAttempts > 0 && !isPatternConfirmed && !success

        val isAuthenticated: Boolean get() = isPatternConfirmed
    }
