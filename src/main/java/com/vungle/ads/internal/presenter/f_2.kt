package com.vungle.ads.internal.presenter

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.listener.ScanResultNavigator
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import kotlinx.coroutines.launch

/**
 * App-own dialog button of the app manager (kind 2: "Delete" on the delete-APK dialog): the
 * deleting card shows (and leads to the result screen) while the selected APK files are deleted.
 */
class f_2(private val activity: AppManagerActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind != 2) return
        dialog.dismiss()
        activity.showDeleting(false)
        activity.lifecycleScope.launch { ScanResultNavigator(1, activity).run() }
    }
}
