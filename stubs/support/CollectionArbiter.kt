// Stand-in for Firebase Crashlytics' DataCollectionArbiter (not served): the task completed once
// data collection is allowed.
package support

import com.google.android.gms.tasks.TaskCompletionSource

class CollectionArbiter {
    @JvmField
    val taskSource = TaskCompletionSource<Any?>()
}
