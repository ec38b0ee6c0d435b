package activityresult

/** An activity result (result code and data intent). */
typealias ActivityOutcome = androidx.activity.result.ActivityResult
