package model

/** One bar of the app-usage chart: its position on the axis and the usage time it stands for. */
data class AppUsage(val position: Int, val usageMillis: Long)
