/*
 * Holds battery readings, an app list and progress flags as one immutable value, defaulting to
 * zeros, blank strings, false flags, an empty list and FetchStatus.Fetching.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components

import androidx.annotation.Keep
import app.cleaner.model.AppModel
import status.FetchStatus

@Keep
data class BatteryInfoState(
    val batteryPercent: Int = 0,
    val batteryHealth: String = "",
    val batteryPlugged: Boolean = false,
    val batteryRemaining: String = "",
    val temp: String = "",
    val batteryVoltage: String = "",
    val batteryCapacity: String = "",
    val fetchStatus: FetchStatus = FetchStatus.Fetching,
    val appList: List<AppModel> = emptyList(),
    val progress: Int = 0,
    val isAnimStart: Boolean = false,
    val isBatteryScanned: Boolean = false,
    val batteryClick: Boolean = false,
    val batteryPower: String = "",
    val videoTime: String = "",
    val audioTime: String = "",
    val networkTime: String = ""
)
