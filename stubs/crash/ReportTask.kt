// Stands in for a Firebase Crashlytics crash-time task (not served): the controller it sends
// reports through.
package crash

class ReportTask(@JvmField val controller: ReportController)
