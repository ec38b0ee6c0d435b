/*
 * Exposes the device-specs provider's flow as a StateFlow kept in viewModelScope, holding an empty
 * DeviceInfoState until the provider emits; deviceInfo returns the same StateFlow.
 */
package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deviceinfo.BatteryInfoUseCase
import app.deviceinfo.DeviceSpecsProvider
import app.scanstate.DeviceInfoState
import kotlinx.coroutines.flow.stateIn
import wh.p0_2

class DeviceInfoViewModel(
    val deviceInfoUseCase: DeviceSpecsProvider,
    val batteryUseCase: BatteryInfoUseCase,
) : ViewModel() {

    val state = deviceInfoUseCase.stateFlow.stateIn(
        viewModelScope,
        p0_2.a,
        DeviceInfoState()
    )

    /** The state under the name the screen's collector reads. */
    val deviceInfo get() = state

}
