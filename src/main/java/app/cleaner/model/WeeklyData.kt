package app.cleaner.model

/**
 * Weekly summary. appUsage is a star-projected list, so readers must cast its elements.
 */
data class WeeklyData(
    var appUsage: List<*>,
    var rankUp: Long,
    var timeWeek: Long,
    var totalTime: Long
) {
    /** An empty week, filled in field by field. */
    constructor() : this(emptyList<Any>(), 0L, 0L, 0L)
}
