package app.lock.viewmodel

import app.deviceinfo.JunkStateHolder
import kotlinx.coroutines.flow.update

/**
 * Loads the home state: how long ago each scan last ran, from the timestamps the scans store
 * ("Not yet" for a scan that never ran).
 */
operator fun JunkStateHolder.invoke() {
    val prefs = pref.prefs
    val now = System.currentTimeMillis()
    fun since(key: String): String {
        val last = prefs.getLong(key, 0L)
        return if (last == 0L) "Not yet" else com.bumptech.glide.c_2.A(now - last)
    }
    mutableState.update {
        it.copy(
            virusScan = since("lastVirusScan"),
            deepScan = since("lastDeepScan"),
            appsScan = since("lastAppsScan"),
            filesScan = since("lastFilesScan"),
        )
    }
}
