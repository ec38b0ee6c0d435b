package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deviceinfo.BatteryInfoUseCase
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState
import kotlinx.coroutines.flow.stateIn
import wh.p0_2

/**
 * Exposes the use case's stateFlow as a StateFlow shared in viewModelScope, so sharing stops when
 * the view model is cleared.
 */
class BatteryInfoViewModel(val batteryInfoUseCase: BatteryInfoUseCase) : ViewModel() {
    val state = batteryInfoUseCase.stateFlow.stateIn(
        viewModelScope,
        p0_2.a,
        BatteryInfoState()
    )
}
