package loader

import android.app.Activity
import app.media2.MediaLoader
import kotlin.coroutines.Continuation

/** The MediaStore query of the photo/video cleaner: kind 2 photos, 3 videos, grouped by date. */
typealias MediaQuery = MediaLoader

/** The query block in the form the copied coroutine code builds it (no continuation needed: it runs at once). */
@Suppress("UNUSED_PARAMETER")
fun MediaQuery(activity: Activity, completion: Continuation<*>?, kind: Int): MediaLoader = MediaLoader(kind, activity)
