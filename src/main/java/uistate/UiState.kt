package uistate

/** Home dashboard: how long ago each scan last ran ("Not yet" when never). */
data class UiState(
    val virusScan: String = "Not yet",
    val deepScan: String = "Not yet",
    val appsScan: String = "Not yet",
    val filesScan: String = "Not yet"
)
