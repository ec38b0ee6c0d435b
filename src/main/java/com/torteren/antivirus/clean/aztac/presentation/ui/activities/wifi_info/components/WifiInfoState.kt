/*
 * Immutable state pairing an optional wifi model, null by default, with a status starting at
 * Initial.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components

import androidx.annotation.Keep
import app.cleaner.model.WifiInfoModel
import status.InfoStatus

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class WifiInfoState(
    val wifiInfo: WifiInfoModel? = null,
    val infoStatus: InfoStatus = InfoStatus.Initial
)
