// Stands in for MPAndroidChart's axis, description and legend components (not served): the
// settings the bar chart stand-in reads when it draws.
package com.github.mikephil.charting.components

import android.graphics.Color
import chart.AxisLabelFormatter

open class ComponentBase {
    var isEnabled = true
}

open class AxisBase : ComponentBase() {
    var textColor = Color.DKGRAY
    var granularity = 1f
    var labelCount = 6
    var axisMinimum = 0f
    var valueFormatter: AxisLabelFormatter? = null
    internal var gridLines = true

    fun setDrawGridLines(enabled: Boolean) {
        gridLines = enabled
    }

    fun label(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toInt().toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    /** Room above the tallest bar, in percent of the value range. */
    var spaceTop = 10f
}

class Description : ComponentBase()

class Legend : ComponentBase()
