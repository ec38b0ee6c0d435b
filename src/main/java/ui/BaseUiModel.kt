package ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Base of the screens' UI events. Its companion holds the device's storage and RAM figures, which
 * MainActivity computes and the dashboards show.
 */
open class BaseUiModel {
    companion object {
        var storagePercent: Int = 0
        var storageUsage: String = ""
        var storagePercentText: String = "0%"
        var ramPercent: Int = 0
        var ramUsage: String = ""
        var ramPercentText: String = "0%"

        /** The names the duplicate-files dashboard reads the same figures under. */
        val spaceUsed: String get() = storageUsage
        val ramUsed: String get() = ramUsage
        val percentUsed: String get() = storagePercentText
        val spaceUsedProgress: Int get() = storagePercent

        /** Shows [container] empty, ready for the native ad of [style] that is loaded next. */
        @Suppress("UNUSED_PARAMETER")
        fun prepareContainer(container: ViewGroup, style: Int, context: Context) {
            container.removeAllViews()
            container.visibility = View.VISIBLE
        }
    }
}
