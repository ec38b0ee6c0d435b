// Stand-in for Firebase Remote Config's RolloutAssignment builder (not served).
package rollouts

class RolloutsStateBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion: Long = 0L
    @JvmField var setFlags: Int = 0

    fun build(): Assignment {
        // Null ids throw NullPointerException and a null parameterValue becomes empty; AutoValue
        // builders throw IllegalStateException.
        if ((setFlags and 1) == 0) throw IllegalStateException("Missing required properties: templateVersion")
        return Assignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue ?: "", templateVersion)
    }

    data class Assignment(
        val rolloutId: String,
        val variantId: String,
        val parameterKey: String,
        val parameterValue: String,
        val templateVersion: Long,
    )
}
