package storage

import android.app.Activity

/** All-files access (Android 11+) or the storage permission before it. */
fun hasFileAccess(activity: Activity): Boolean = app.media2.hasFileAccess(activity)
