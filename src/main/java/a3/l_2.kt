package a3

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

/** WorkManager's scheduling step, as the copied cancel steps call it. */
object l_2 {
    /** Hands the work still eligible to run to [schedulers] again. */
    @JvmStatic
    fun b(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<Scheduler>) {
        Schedulers.schedule(configuration, workDatabase, schedulers)
    }
}
