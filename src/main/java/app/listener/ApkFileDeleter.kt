/*
 * Deletes the files of the apps held in AppManagerActivity's shared selectedApps list. For each
 * deleted file it asks the media scanner to rescan the path and runs a SuspendTask2 for that entry
 * on the activity's main dispatcher. After the last entry it empties selectedApps and
 * selectedPackages and runs AppListLoader in mode 0 on the main dispatcher, so one run uses up the
 * whole selection.
 */
package app.listener

import android.media.MediaScannerConnection

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

import app.media.vault.SuspendTask2

import java.io.File

import kotlinx.coroutines.withContext

class ApkFileDeleter(val activity: AppManagerActivity) {
    suspend fun run() {
        for ((index, app) in AppManagerActivity.selectedApps.withIndex()) {
            val file = File(app.directory)
            // Missing, read-only or undeletable files are skipped with no update for that entry.
            if (file.exists() && file.canWrite() && file.delete()) {
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(file.absolutePath),
                    arrayOf(".apk"),
                    null
                )
                withContext(activity.mainCoroutineDispatcher) {
                    SuspendTask2(
                        activity,
                        app,
                        null,
                        17
                    ).run()
                }
            }
            // The reset fires on the final index even if that entry's file was skipped. An empty
            // selection runs no iteration, so nothing is cleared or reloaded.
            if (index >= AppManagerActivity.selectedApps.size - 1) {
                AppManagerActivity.selectedApps = arrayListOf()
                AppManagerActivity.selectedPackages = arrayListOf()
                withContext(activity.mainCoroutineDispatcher) {
                    AppListLoader(0, activity).run()
                }
            }
        }
    }
}
