// Stands in for MPAndroidChart's bar data classes (not served): entries, their data set and the
// data the bar chart stand-in draws.
package com.github.mikephil.charting.data

import android.graphics.Color
import chart.AxisLabelFormatter

class BarEntry(val x: Float, val y: Float)

class BarDataSet(values: List<BarEntry>, val label: String) {
    var values: List<BarEntry> = values
    var colors: List<Int> = listOf(Color.rgb(30, 136, 229))
    internal var drawsValues = true

    fun setDrawValues(enabled: Boolean) {
        drawsValues = enabled
    }
}

class BarData(private val dataSets: List<BarDataSet>) {
    var barWidth = 0.85f
    internal var textSize = 9f
    internal var textColor = Color.BLACK
    internal var formatter: AxisLabelFormatter? = null

    val dataSetCount get() = dataSets.size

    fun getDataSetByIndex(index: Int) = dataSets[index]

    fun setValueTextSize(size: Float) {
        textSize = size
    }

    fun setValueTextColor(color: Int) {
        textColor = color
    }

    fun setValueFormatter(formatter: AxisLabelFormatter?) {
        this.formatter = formatter
    }

    /** Values are read when drawn, so a changed data set needs nothing more. */
    fun notifyDataChanged() {}

    val yMax get() = dataSets.flatMap { it.values }.maxOfOrNull { it.y } ?: 0f

    val xRange get() = dataSets.flatMap { it.values }.map { it.x }.let {
        if (it.isEmpty()) null else (it.min() to it.max())
    }
}
