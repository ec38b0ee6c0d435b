// Stands in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which is
// not served: turns an axis or bar value into its label.
package chart

abstract class AxisLabelFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
