package app.lock.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deviceinfo.BatteryInfoUseCase
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import status.FetchStatus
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

    /** The state under the name the screen's collector reads. */
    val batteryState get() = state

    /**
     * Reads the last sticky ACTION_BATTERY_CHANGED intent (a null receiver registers nothing) into
     * the state through the use case. With no sticky intent the state stays as it is.
     */
    fun scanBattery(activity: Activity) {
        val intent = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        batteryInfoUseCase.updateBatteryState(intent, activity)
    }

    /** Waits until the use case marks the read Done, then marks the battery scanned. */
    suspend fun loadBatteryInfo() {
        batteryInfoUseCase.stateFlow.first { it.fetchStatus == FetchStatus.Done }
        batteryInfoUseCase._stateHolder.update { it.copy(isBatteryScanned = true) }
    }
}
