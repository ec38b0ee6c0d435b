package app.scan.ui

import ui.BaseUiModel

/**
 * The home dashboard's storage and RAM figures, which MainActivity measures into BaseUiModel, under
 * the names the dashboard refresh step reads: [title]/[progressA] the storage in use as text and
 * percentage, [subtitle]/[progressB] the RAM in use.
 */
object ActivityBinding {
    @JvmStatic
    val title: String get() = BaseUiModel.storageUsage

    @JvmStatic
    val subtitle: String get() = BaseUiModel.ramUsage

    @JvmStatic
    val progressA: Int get() = BaseUiModel.storagePercent

    @JvmStatic
    val progressB: Int get() = BaseUiModel.ramPercent
}
