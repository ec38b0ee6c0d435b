// Stands in for Google datatransport's JobInfoSchedulerService (not served): the JobService that
// runs queued event uploads; with no uploader here each job finishes at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = true
}
