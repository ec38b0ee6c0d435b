package app.savedstate

/** An activity result (result code and data) as the result callbacks name it. */
typealias ActionEvent = androidx.activity.result.ActivityResult
