package app.crash

/** One rollout assignment recorded with a crash report. */
data class RolloutAssignment(
    val rolloutVariant: RolloutVariant,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)
