package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import app.pattern.ConfirmAction
import app.pattern.PatternAction
import app.pattern.PatternStep
import app.pattern.ResetAction
import app.media2.PinStorage
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PatternLockViewModel(private val prefsRepo: PinStorage) : ViewModel() {

    private val mutableState = MutableStateFlow(PatternLockState())
    private val _state = mutableState.asStateFlow()

    /**
     * Function-typed property so the handler can be passed as a callback.
     */
    val onAction: (PatternAction) -> Unit = { emitAction(it) }

    fun emitAction(action: PatternAction) = when(action) {
        // Reset turns the pattern off and clears the stored PIN, then restarts at SET.
        ResetAction -> {
            resetState()
            prefsRepo.setPatternEnabled(false)
            prefsRepo.setPinCode("")
            setCurrentStep(PatternStep.SET)
        }
        // Confirm only clears the screen state; stored settings are left as they are.
        ConfirmAction -> resetState()
        else -> setCurrentStep(action.step)
    }

    private fun resetState() = mutableState.update { PatternLockState() }

    // Starts from a fresh state; only the step is carried over
    private fun setCurrentStep(step: PatternStep) = mutableState.update { PatternLockState(currentStep = step) }
}
