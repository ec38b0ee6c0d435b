package b2

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters

/** WorkManager's column converters under the name the copied DAO code calls. */
object a0_2 {
    /** The int stored in the workspec state column for [state]. */
    @JvmStatic
    fun E(state: WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)
}
