/*
 * In mode 0, waits three seconds and then opens ResultActivity, passing the source tag and the
 * shared cleaned value, before finishing the app manager. In any other mode it runs ApkFileDeleter
 * on the IO dispatcher.
 */
package app.listener

import android.content.Intent

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanResultNavigator(val mode: Int, val activity: AppManagerActivity) {
    suspend fun run() {
        when (mode) {
            0 -> {
                delay(3000)
                val intent = Intent(activity.currentActivity(), ResultActivity::class.java)
                intent.putExtra("From", "AppManager")
                intent.putExtra("Cleaned", AppManagerActivity.cleaned)
                activity.startActivity(intent)
                activity.finish()

            }

            else -> withContext(Dispatchers.IO) {
                ApkFileDeleter(activity).run()
            }

        }

    }

}
