// Stands in for MPAndroidChart's BarEntry under the name the usage-chart task uses.
package chart

typealias ChartEntry = com.github.mikephil.charting.data.BarEntry
