/*
 * Routes clicks from many screens through one View.OnClickListener: kind picks the branch, and
 * target and extra are cast to the types that branch needs, so a mismatched pairing fails with
 * ClassCastException only when the view is clicked. Several branches share one storage-permission
 * pattern. Below API 30, if the system says a rationale should be shown, a settings dialog with a
 * rationale callback appears. Otherwise file-access settings open with a PermissionGrantCallback
 * built from the binding, the activity and a code. Adapter branches read adapterPosition and skip
 * -1, which a holder reports when it has no current position.
 */
package app.tasks

import app.ui.adapter.BannerViewHolder
import app.ui.adapter.ButtonViewHolder
import app.ui.adapter.HiddenNotificationAdapter
import app.ui.adapter.ListItemViewHolder
import app.ui.adapter.MediaFeatureAdapter
import app.ui.adapter.NotificationAppsAdapter
import app.ui.adapter.SwitchViewHolder
import app.ui.adapter.ToolsAdapter
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import applocker.AppLockerHomeFragment
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.ProgressBinding
import app.callbacks.PositionListener
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import coroutines.CoroutineLauncher
import dialogs.SettingsRationaleCallback
import exitscreen.ExitFeatureAdapter
import exitscreen.FeatureItem
import features.FeatureListener
import homebinding.AdItemBinding
import layouts.NoPermissionBinding
import lockscreen.SecurityQuestionFragment
import app.media.adapter.MediaSelectionAdapter
import app.cleaner.model.AppModel
import app.cleaner.model.DirectoryInfo
import app.cleaner.model.FeaturesModel
import models.SelectableItem
import notifications.NotificationBlockFragment
import permissions.openFileAccessSettings
import permissions.showSettingsPermissionDialog
import app.coroutines.PermissionRationaleCallback
import malware.scan.AntiVirusScanState
import settings.SettingsFragment
import app.billing.ActivityUtils
import app.media.vault.SuspendTask
import app.media.vault.SuspendTask2
import app.callbacks.ResultListener
import app.mileza.MileZaAdapter
import app.vault2.MileZaHomeFragment
import widgets.CheckRowBinding

class ClickHandler(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val activity = target as JunkCleanerActivity
                val binding = extra as NoPermissionBinding
                var intRef = activity
                // On API 30 and above the rationale check is skipped and the flow goes straight to
                // settings. The early return leaves ActivityUtils.isLoading untouched while the
                // dialog is shown.
                if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intRef.hostActivity().showSettingsPermissionDialog(
                        PermissionRationaleCallback(
                            3
                        )
                    )
                    return
                }
                // isLoading is cleared just before leaving for the settings screen, so it is reset
                // only on this path.
                ActivityUtils.isLoading = false
                intRef.hostActivity().openFileAccessSettings(PermissionGrantCallback(binding, activity, 0))
            }

            1 -> {
                FeedBackLinerLayout.b(
                    target as FeedBackLinerLayout,
                    extra as RadioButton,
                    view
                )
            }

            2 -> {
                val activity = target as DevicePhotosActivity
                val holder = extra as ProgressBinding
                // The task runs in the activity's lifecycleScope, so it is cancelled once the
                // activity's lifecycle is destroyed. Branch 3 does the same for the videos screen
                // with task code 18.
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    null,
                    null,
                    SuspendTask(activity, holder, null, 17),
                    3
                )
            }

            3 -> {
                val activity = target as DeviceVideosActivity
                val holder = extra as ProgressBinding
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    null,
                    null,
                    SuspendTask(activity, holder, null, 18),
                    3
                )
            }

            4 -> {
                val vh = target as ListItemViewHolder
                val adapter = extra as ToolsAdapter
                val pos = vh.adapterPosition
                // A null listener turns the safe call into a no-op, so the click then does
                // nothing.
                if (pos != -1) (adapter.listener as PositionListener?)?.onPosition(pos)
            }

            5 -> {
                val vh = target as BannerViewHolder
                val adapter = extra as ToolsAdapter
                try {
                    val pos = vh.adapterPosition
                    // The size check keeps the lookup within the differ's current list, so a
                    // position past the end of that list is skipped.
                    if (pos != -1 && pos < adapter.differ.currentList.size) {
                        val item = adapter.differ.currentList[pos] as SelectableItem
                        // The old position is looked up before selectedKey changes. For example,
                        // moving the selection from row 2 to row 5 refreshes both rows, while a
                        // first selection (oldPos -1) refreshes only the new row.
                        val oldPos = adapter.differ.currentList.indexOfFirst {
                            (it as SelectableItem).key == adapter.selectedKey as String?
                        }
                        adapter.selectedKey = item.key
                        // The selected item's value becomes the adapter's language label.
                        adapter.localeLanguageLabel = item.value
                        if (oldPos != -1) adapter.notifyItemChanged(oldPos)
                        adapter.notifyItemChanged(pos)
                    }
                } catch (_: Exception) {
                }
            }

            6 -> {
                val vh = target as SwitchViewHolder
                val adapter = extra as NotificationAppsAdapter
                val pos = vh.adapterPosition
                if (pos != -1) {
                    // The item read from the adapter decides the new state; the edit itself is
                    // made on a copy of the fragment's adapter list.
                    val item = adapter.itemAt(pos) as AppModel
                    val cur = adapter.toggleListener
                    if (cur != null) {
                        val wasBlocked = item.isAppBlock
                        val newState = !wasBlocked
                        // The toggle listener's target is the fragment that owns both the
                        // displayed list and the block store.
                        val fragment = cur.target as NotificationBlockFragment
                        try {
                            val list =
                                fragment.appsAdapter().currentList.toMutableList()
                            val updated = list[pos] as AppModel
                            val pkg = updated.pkgName
                            val changed = updated.copy(isAppBlock = newState)
                            // Removing and then adding at pos swaps in the changed item without
                            // shifting any other row.
                            list.removeAt(pos)
                            list.add(pos, changed)
                            if (!wasBlocked) {
                                val store = fragment.blocker().store
                                // Blocking appends ";" plus the package to the stored string, so
                                // stored "a.b" with package "c.d" becomes "a.b;c.d". Unblocking
                                // goes through removePackage instead.
                                store.write(store.read() + ";" + pkg)
                            } else {
                                fragment.blocker().removePackage(pkg)
                            }
                            fragment.appsAdapter().submitItems(list.toList())
                            // The master switch is on only when every item is blocked, and the
                            // same value is saved under BLOCK_ALL_NOTIFICATIONS. An exception at
                            // any step skips the remaining steps without any message.
                            val allBlocked = list.all { (it as AppModel).isAppBlock }
                            (fragment.switchBinding!!.first as SwitchCompat).isChecked = allBlocked
                            fragment.preferences().editor.putBoolean(
                                "BLOCK_ALL_NOTIFICATIONS",
                                allBlocked
                            ).apply()
                        } catch (_: Exception) {}
                    }
                }
            }

            7 -> {
                val vh = target as ButtonViewHolder
                val adapter = extra as HiddenNotificationAdapter
                val pos = vh.adapterPosition
                if (pos != -1) {
                    val listener = adapter.listener
                    try {
                        // listener!! throws when the listener is null, and the catch absorbs it,
                        // so the click then does nothing. Otherwise SuspendTask2 gets the position
                        // and runs in the listener's lifecycleScope.
                        CoroutineLauncher.launch(listener!!.lifecycleScope, null, null, SuspendTask2(pos, listener, null, 15), 3)
                    } catch (_: Exception) {}
                }
            }

            8 -> {
                // A null listener is reported the same way an unset lateinit property would be;
                // branch 9 does the same for tool clicks.
                val adapter = target as MediaFeatureAdapter
                val model = extra as FeaturesModel
                (adapter.listener as FeatureListener?
                    ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized"))
                    .onFeatureSelected(model)
            }

            9 -> {
                val adapter = target as ToolsAdapter
                val model = extra as FeaturesModel
                (adapter.listener as me.ToolClickListener?
                    ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized"))
                    .onToolClicked(model)
            }

            10 -> {
                val adapter = target as ExitFeatureAdapter
                val feature = extra as FeatureItem
                adapter.onItemClick.invoke(feature)
            }

            11 -> {
                val adapter = target as MediaSelectionAdapter
                val item = extra as DirectoryInfo
                (adapter.onItemSelected as (DirectoryInfo) -> Unit).invoke(item)
            }

            12 -> {
                val adapter = target as MileZaAdapter
                val binding = extra as LoadingLayoutBinding
                // selectionStarted is set before the checkbox flips, so any checked-change
                // listener on it already sees selection mode on.
                adapter.selectionStarted = true
                val cb = binding.checkBox as AppCompatCheckBox
                cb.isChecked = !cb.isChecked
            }

            13 -> {
                val activity = target as AntivirusActivity
                val binding = extra as NoPermissionBinding
                var intRef = activity
                // Same flow as branch 0 with rationale code 26 and grant code 2, but isLoading is
                // left as it is. Branches 14 and 16 repeat this with codes 27/3 and 28/4.
                if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intRef.hostActivity().showSettingsPermissionDialog(
                        PermissionRationaleCallback(
                            26
                        )
                    )
                } else {
                    intRef.hostActivity().openFileAccessSettings(PermissionGrantCallback(binding, activity, 2))
                }
            }

            14 -> {
                val activity = target as AppsScanActivity
                val binding = extra as NoPermissionBinding
                var intRef = activity
                if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intRef.hostActivity().showSettingsPermissionDialog(
                        PermissionRationaleCallback(
                            27
                        )
                    )
                } else {
                    intRef.hostActivity().openFileAccessSettings(PermissionGrantCallback(binding, activity, 3))
                }
            }

            // Hands the scan state captured with this listener to the activity.
            15 -> {
                (target as AppsScanActivity).onScanResult(extra as AntiVirusScanState)
            }

            16 -> {
                val activity = target as FilesScanActivity
                val binding = extra as NoPermissionBinding
                var intRef = activity
                if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intRef.hostActivity().showSettingsPermissionDialog(
                        PermissionRationaleCallback(
                            28
                        )
                    )
                } else {
                    intRef.hostActivity().openFileAccessSettings(PermissionGrantCallback(binding, activity, 4))
                }
            }

            17 -> {
                val fragment = target as MileZaHomeFragment
                val binding = extra as AdItemBinding
                // The fragment flag leads: it flips first, the checkbox mirrors it, and
                // progressState receives the checkbox's resulting value, so all three agree after
                // the click.
                fragment.isVaultReady = !fragment.isVaultReady
                val chk = (binding.checkRow as CheckRowBinding).checkBox as CheckBox
                chk.isChecked = fragment.isVaultReady
                ActivityUtils.progressState.update(((binding.checkRow as CheckRowBinding).checkBox as CheckBox).isChecked)
            }

            18 -> {
                val activity = target as Activity
                val dialog = extra as Dialog
                // A finished or destroyed activity, or a hidden dialog, makes the click a no-op.
                // cancel, unlike the dismiss in branch 21, also notifies the dialog's
                // OnCancelListener.
                if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) dialog.cancel()
            }

            19 -> {
                val activity = target as AppManagerActivity
                val binding = extra as NoPermissionBinding
                // With usage access already granted, the click moves on to the storage-permission
                // flow using codes 0 and 9; without it, the usage access settings screen opens
                // instead.
                if (activity.hasUsageAccess) {
                    var intRef = activity
                    if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        intRef.hostActivity().showSettingsPermissionDialog(
                            SettingsRationaleCallback(0))
                        return
                    }
                    ActivityUtils.isLoading = false
                    intRef.hostActivity().openFileAccessSettings(
                        PermissionGrantCallback(binding, activity, 9))
                }
                else
                {
                    var intRef = activity.hostActivity()
                    ActivityUtils.isLoading = false
                    try {
                        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        // When no activity resolves the intent, nothing is started and the branch
                        // ends quietly. If resolving or starting throws, the intent is started
                        // once more without the check, and a second failure is only printed.
                        if (intent.resolveActivity(intRef.packageManager) != null)
                        {
                            intRef.startActivity(intent)
                            return
                        }
                    } catch (e: Exception) {
                        try {
                            intRef.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                            return
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            }

            20 -> {
                val authType = target as String
                val fragment = extra as SecurityQuestionFragment
                // Any value other than "AppLocker" leads to MileZaHomeFragment; with a null
                // listener nothing happens.
                if (authType == "AppLocker")
                    fragment.listener?.onResult(AppLockerHomeFragment())
                else
                    fragment.listener?.onResult(MileZaHomeFragment())
            }

            21 -> {
                val fragment = target as SettingsFragment
                val dialog = extra as Dialog
                // Same guard as branch 18, but it checks the fragment's current activity and uses
                // dismiss instead of cancel.
                if (!fragment.currentActivity().isFinishing && !fragment.currentActivity().isDestroyed && dialog.isShowing) dialog.dismiss()
            }


            else -> {
                val activity = target as DuplicateFilesActivity
                val binding = extra as NoPermissionBinding
                var intRef = activity
                // Like branch 0 but with SettingsRationaleCallback(9) and grant code 11; isLoading
                // is cleared only on the settings path.
                if (Build.VERSION.SDK_INT < 30 && intRef.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intRef.hostActivity().showSettingsPermissionDialog(
                        SettingsRationaleCallback(
                            9
                        )
                    )
                } else {
                    ActivityUtils.isLoading = false
                    intRef.hostActivity().openFileAccessSettings(PermissionGrantCallback(binding, activity, 11))
                }
            }

        }
    }
}
