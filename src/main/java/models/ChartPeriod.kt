package models

/** Another name of [usage.ChartPeriod]. */
typealias ChartPeriod = usage.ChartPeriod
