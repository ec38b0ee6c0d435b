package app.deviceinfo

import app.billing.PrefsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.UiState

/**
 * Holds a UI state flow next to the shared preferences.
 */
class JunkStateHolder(
    val pref: PrefsStore
) {
    val mutableState = MutableStateFlow(UiState())
    /**
     * Read-only view for observers. Only holders of mutableState can change it.
     */
    val readOnlyState = mutableState.asStateFlow()
}
