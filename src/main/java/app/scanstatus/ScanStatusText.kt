package app.scanstatus

import uistate.UiState

/**
 * The last-scan texts in the order the status refresh step builds them (virus, deep, files,
 * apps), as the dashboard's state. The leading Int is the call's marker and carries no value.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ScanStatusText(marker: Int, virusScan: String, deepScan: String, filesScan: String, appsScan: String): UiState =
    UiState(virusScan = virusScan, deepScan = deepScan, appsScan = appsScan, filesScan = filesScan)
