package com.bytedance.sdk.openadsdk.activity.single

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.ui.adapter.AppListAdapter
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

/**
 * The app's click listener kept in this package by the shrinker; kind picks the job.
 * 1, 2: a row of the app manager's list (CardViewHolder, ActionViewHolder: the holder, its
 * AppListAdapter, the row's binding): the tap adds the row's app to the selection or takes it out,
 * rebinds the row and tells the screen, which refreshes its select-all mark and uninstall button.
 * 10: the "allow" button of the notification-permission dialog: closes the dialog and hands the
 * intent for the app's notification settings to [third] (a function that launches it).
 */
class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            1, 2 -> {
                val position = (first as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val adapter = second as AppListAdapter
                val app = adapter.appsList[position]
                if (AnalyticsHolder.getSelectedPackages().remove(app.pkgName)) {
                    AppManagerActivity.selectedModels.remove(app)
                } else {
                    AnalyticsHolder.getSelectedPackages().add(app.pkgName)
                    AppManagerActivity.selectedModels.add(app)
                }
                adapter.notifyItemChanged(position)
                adapter.listener?.refreshSelection(adapter.mode == 1)
            }
            10 -> {
                val activity = first as Activity
                val dialog = second as Dialog
                if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) dialog.dismiss()
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                }
                (third as (Any?) -> Unit).invoke(intent)
            }
            else -> throw AssertionError(kind)
        }
    }
}
