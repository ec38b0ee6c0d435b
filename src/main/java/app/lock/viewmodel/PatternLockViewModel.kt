package app.lock.viewmodel

import ads.PatternListener
import androidx.lifecycle.ViewModel
import app.dispatch2.TypedWrapper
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

    val mutableState = MutableStateFlow(PatternLockState())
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
    private fun setCurrentStep(step: PatternStep) = mutableState.update { PatternLockState(mode = step.mode) }

    val prefs: PinStorage get() = prefsRepo

    /** The state the screen reads and seeds (question and answer). */
    val state: MutableStateFlow<PatternLockState> get() = mutableState

    /** Receives each finished draw and applies it to [mutableState]. */
    val eventHandler: PatternListener = TypedWrapper(this, 24)

    fun handle(action: PatternAction) = emitAction(action)

    /** Clears the screen state before leaving for the security question. */
    fun reset() = emitAction(ConfirmAction)
}
