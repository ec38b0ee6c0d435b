package app.crash

import app.util.HashUtils

/** Collects a rollout assignment's fields; bit 0 of [setFlags] records that templateVersion was set. */
class RolloutAssignmentBuilder {
    @JvmField var rolloutVariant: RolloutVariant? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion: Long = 0
    @JvmField var setFlags: Int = 0

    /** Builds the assignment; throws IllegalStateException naming every missing field. */
    fun build(): RolloutAssignment {
        val variant = rolloutVariant
        val key = parameterKey
        val value = parameterValue
        if (setFlags == 1 && variant != null && key != null && value != null) {
            return RolloutAssignment(variant, key, value, templateVersion)
        }
        val missing = StringBuilder()
        if (variant == null) missing.append(" rolloutVariant")
        if (key == null) missing.append(" parameterKey")
        if (value == null) missing.append(" parameterValue")
        if ((setFlags and 1) == 0) missing.append(" templateVersion")
        throw IllegalStateException(HashUtils.describe(missing, "Missing required properties:"))
    }
}
