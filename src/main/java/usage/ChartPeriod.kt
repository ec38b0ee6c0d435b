package usage

/** The period the app-usage chart shows. */
enum class ChartPeriod {
    DAILY,
    WEEKLY
}
