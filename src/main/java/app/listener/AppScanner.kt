/*
 * Collects installed apps and APK files on the IO dispatcher and sorts the apps when there are at
 * least two. It then sums the app sizes into totalAppsSize and stores the count in appCount. On
 * the main dispatcher it then runs AppListLoader in mode 1, which reads all these activity fields,
 * so they must be set before that call.
 */
package app.listener

import androidx.recyclerview.widget.q_2

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

import app.deviceinfo.AppCollector
import app.media2.MediaLoader
import app.cleaner.model.AppModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppScanner(val activity: AppManagerActivity) {
    suspend fun run() {
        activity.appsList = ArrayList(withContext(Dispatchers.IO) {
            AppCollector(activity, null, 1).collect()
        })
        activity.appsList.apply {
            if (size > 1) {
                sortWith(q_2(28))
            }
        }
        // Added to the existing total without resetting it first.
        for (i in activity.appsList.map { it.appSize }) {
            activity.totalAppsSize += i
        }

        activity.appCount = activity.appsList.size.toLong()
        activity.scannedApks = withContext(Dispatchers.IO) {
            MediaLoader(1, activity.currentActivity()).invoke(null, null) as List<AppModel>
        }
        withContext(Dispatchers.Main) {
            AppListLoader(1, activity).run()

        }

    }

}
