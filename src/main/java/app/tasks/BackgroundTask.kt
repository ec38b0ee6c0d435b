/*
 * Runs one of several short jobs for screens, view models and helpers; stepIndex picks the branch
 * and target is cast to the type that branch needs. create copies target and stepIndex into a
 * fresh instance, and invoke runs that instance's invokeSuspend straight away. No branch has a
 * suspension point, so every run finishes before returning. Steps 0, 1 and 9 hand back a value;
 * the other steps return Unit. If stepIndex and target don't match, the cast at the top of the
 * branch throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Intent
import android.media.SoundPool
import android.os.Build
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.MobileAds
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lock.viewmodel.JunkCleanerViewModel
import app.scan.ui.ActivityBinding
import app.base.HomeFragment
import app.paging.VirusScanner
import app.provider.ActivityContext
import app.vault.VaultActionCallback
import app.ui.info.InfoActivityAnimListener
import app.deviceinfo.ScanStatusRepository
import app.cleaner.model.AppModel
import app.notifications.NotificationAppsFragment
import app.notifications.NotificationHideFragment
import app.billing.ActivityUtils
import app.billing.AppFlags
import app.billing.SizeFormatter
import app.scanstatus.ScanStatusText
import app.steps.NotificationHideListenerStep
import applocker.AllAppsFragment
import app.ui.ScopedAction

/**
 * Coroutine body shared by several screens; [stepIndex] selects which step runs on [target].
 */
internal class BackgroundTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val stepIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The incoming value is ignored. The new instance keeps this one's target and stepIndex and
     * takes over the given completion, so one BackgroundTask can be started many times.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BackgroundTask(target, completion as Continuation<Any?>, stepIndex) as Continuation<Unit>
    }

    /**
     * p1 and p2 are passed on to create, and the new instance runs synchronously. For steps 0, 1
     * and 9 the caller receives the branch's result. For every other step it receives Unit,
     * whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as BackgroundTask
        return when (stepIndex) {
            0, 1, 9 -> task.invokeSuspend(Result.success<Any?>(Unit))
            else -> {
                task.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
        }
    }

    /**
     * getOrThrow rethrows any failure the coroutine was resumed with, so no branch runs on a
     * failed result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (this.stepIndex) {
            // Builds a lookup from short keys to size strings for the five junk lists held by the
            // activity. The leading argument 1 is passed to SizeFormatter as given, for every
            // list.
            0 -> {
                val activity = this.target as JunkCleanerActivity
                val formattedSize: String = SizeFormatter.formatSize(1, com.bumptech.glide.c_2.c0(activity.apkList))
                val formattedSize2: String = SizeFormatter.formatSize(1, com.bumptech.glide.c_2.c0(activity.temporaryFilesList))
                val formattedSize3: String = SizeFormatter.formatSize(1, com.bumptech.glide.c_2.c0(activity.cacheList))
                val formattedSize4: String = SizeFormatter.formatSize(1, com.bumptech.glide.c_2.c0(activity.residualList))
                val formattedSize5: String = SizeFormatter.formatSize(1, com.bumptech.glide.c_2.c0(activity.emptyFoldersList))
                return mapOf(
                    Pair("apk", formattedSize),
                    Pair("temp", formattedSize2),
                    Pair("cache", formattedSize3),
                    Pair("residual", formattedSize4),
                    Pair("empty", formattedSize5)
                )
            }

            // Splits the state's byte count into a number part and a unit part. For example, 1536
            // gives log10(1536)/log10(1024) ≈ 1.06, which truncates to group 1; 1536/1024 = 1.5,
            // so the text is "1.5 KB" and the result is Triple(1536, "1.5", "KB"). A size of zero
            // or below skips the logarithm and yields Triple(size, "0", "B").
            1 -> {
                val state = this.target as JunkLoadingState
                val fileSize: Long = state.fileSize
                val fileSizeText: String = if (fileSize <= 0) {
                    "0 B"
                } else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    val digitGroup = (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
                    // Locale.US keeps the decimal point a dot. The format puts exactly one space
                    // between number and unit, and the split below relies on that space to find
                    // two parts.
                    val format = String.format(
                        Locale.US,
                        "%.1f %s",
                        *arrayOf(
                            fileSize / 1024.0.pow(digitGroup.toDouble()),
                            units[digitGroup]
                        )
                    )
                    format
                }
                val parts = fileSizeText.split(" ")
                val sizeValue = parts[0]
                val sizeUnit = parts[1]
                return Triple(fileSize, sizeValue, sizeUnit)
            }

            2 -> {
                val scanner: VirusScanner = this.target as VirusScanner
                // Re-emits a fresh copy of the current scan state
                scanner.mutableState.update { it.copy() }
                return Unit
            }

            // Works on a snapshot of the shared selection, so changes to selectedItems during the
            // loop don't affect it. Each item's uri is deleted through the content resolver. An
            // exception on one item doesn't stop the rest: only the first failure is kept and
            // rethrown after all items have been tried, and any later failures are dropped.
            3 -> {
                val selected = MediaLoaderActivity.selectedItems.toList()
                val activity = this.target as MediaLoaderActivity
                var failure: Exception? = null
                selected.forEachIndexed { _, model ->
                    try {
                        File(model.imagePath).length()
                        activity.contentResolver.delete(model.uri, null, null)
                    } catch (e: Exception) {
                        if (failure == null) failure = e
                    }
                }
                failure?.let { throw it }
                return Unit
            }

            // Reads four last-scan timestamps from preferences. A stored 0, which is also the
            // default when a key is missing, means the scan never ran and shows "Not yet". Any
            // other value is passed on as milliseconds elapsed since that scan. The four texts are
            // published together as a single ScanStatusText by setting the state flow's value.
            4 -> {
                val holder: ScanStatusRepository = this.target as ScanStatusRepository
                val stateFlow = holder.mutableState
                val preferences = holder.pref
                val lastVirusScan: Long = preferences.prefs.getLong("lastVirusScan", 0L)
                val formattedVirus: String = if (lastVirusScan == 0L) "Not yet"
                else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastVirusScan)
                val lastDeepScan: Long = preferences.prefs.getLong("lastDeepScan", 0L)
                val formattedDeep: String = if (lastDeepScan == 0L) "Not yet"
                else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastDeepScan)
                val lastFilesScan: Long = preferences.prefs.getLong("lastFilesScan", 0L)
                val formattedFiles: String = if (lastFilesScan == 0L) "Not yet"
                else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastFilesScan)
                val lastAppsScan: Long = preferences.prefs.getLong("lastAppsScan", 0L)
                val formattedApps: String = if (lastAppsScan != 0L)
                    com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastAppsScan) else "Not yet"
                val statusText = ScanStatusText(1, formattedVirus, formattedDeep, formattedFiles, formattedApps)
                stateFlow.value = statusText
                return Unit
            }

            // Only builds a message naming target and passes it on together with a tag. No state
            // is changed.
            5 -> {
                val tag: String = k3.f_2.a
                z2.v_2.e().a(tag, "Constraints changed for $target")
                return Unit
            }

            // Any Exception, NoClassDefFoundError, NoSuchMethodError, VerifyError or
            // OutOfMemoryError from ads initialization is caught and ignored, so this step always
            // returns Unit.
            6 -> {
                try {
                    MobileAds.initialize(this.target as ActivityContext)
                } catch (e: Exception) {
                } catch (e: NoClassDefFoundError) {
                } catch (e: NoSuchMethodError) {
                } catch (e: VerifyError) {
                } catch (e: OutOfMemoryError) {
                }
                return Unit
            }

            // Asks for the running services with no practical limit and returns early if
            // ListenService is among them, so an already running instance is not started again.
            7 -> {
                val fragment: AllAppsFragment = this.target as AllAppsFragment
                val activityManager = fragment.requireContext().getSystemService("activity") as ActivityManager
                val runningServices: List<ActivityManager.RunningServiceInfo> =
                    activityManager.getRunningServices(Int.MAX_VALUE)
                for (serviceInfo in runningServices) {
                    if (serviceInfo.service.className == ListenService::class.java.name) {
                        return Unit
                    }
                }
                val application: MyApplication = MyApplication.applicationContext as MyApplication
                // On API 26 and above the start goes through a separate helper call; below that,
                // startService is called directly. Both build their Intent from the application
                // context rather than the fragment.
                if (Build.VERSION.SDK_INT >= 26) {
                    com.mbridge.msdk.playercommon.exoplayer2.util.a_2.s(
                        application,
                        Intent(application, ListenService::class.java)
                    )
                } else {
                    application.startService(Intent(application, ListenService::class.java))
                }
                return Unit
            }

            // Copies the shared title, subtitle and two progress values from ActivityBinding into
            // the fragment's views. binding is read again before each view and throws if it is
            // null, for example once the fragment's view is gone.
            8 -> {
                val fragment: HomeFragment = this.target as HomeFragment
                var binding = fragment.binding!!
                binding.titleText.setText(ActivityBinding.title)
                binding = fragment.binding!!
                binding.subtitleText.setText(ActivityBinding.subtitle)
                binding = fragment.binding!!
                binding.statusView.setProgress(ActivityBinding.progressA)
                binding = fragment.binding!!
                (binding.actionButton as ProgressBar).setProgress(ActivityBinding.progressB)
                return Unit
            }

            // Returns target unchanged.
            9 -> {
                return this.target
            }

            // Frees the activity's SoundPool. After release that pool can no longer play sounds.
            10 -> {
                val activity: AntivirusActivity = this.target as AntivirusActivity
                val soundPool: SoundPool = activity.soundPool
                soundPool.release()
                return Unit
            }

            11 -> {
                val activity: AppsScanActivity = this.target as AppsScanActivity
                val soundPool: SoundPool = activity.soundPool
                soundPool.release()
                return Unit
            }

            // Toggles BLOCK_ALL_NOTIFICATIONS. Each app is copied with isAppBlock set to the
            // opposite of the current flag. When the flag is currently false, every package name
            // is joined with a trailing ";" and stored as the blocked list; otherwise the list is
            // cleared. For example, flag false with apps a and b stores "a;b;", marks both apps
            // blocked and writes true.
            12 -> {
                val fragment: NotificationAppsFragment = this.target as NotificationAppsFragment
                val apps = fragment.appsList
                val updatedApps: MutableList<AppModel> = ArrayList(apps.size)
                for (app in apps) {
                    val blockAll: Boolean = fragment.prefsStore.prefs.getBoolean("BLOCK_ALL_NOTIFICATIONS", false)
                    updatedApps.add(app.copy(isAppBlock = !blockAll))
                }
                if (!fragment.prefsStore.prefs.getBoolean("BLOCK_ALL_NOTIFICATIONS", false)) {
                    val controller = fragment.blockController
                    var blockedApps = ""
                    for (app in fragment.appsList) {
                        // Any ";" inside a package name is stripped first, so the separator can't
                        // appear within a stored name.
                        val packageName: String = app.copy(pkgName = app.pkgName.replace(";", "")).pkgName
                        blockedApps = blockedApps + packageName + ";"
                    }
                    controller.prefs.setBlockedApps(blockedApps)
                } else {
                    fragment.blockController.prefs.setBlockedApps("")
                }
                val prefsStore = fragment.prefsStore
                // This value is the negation of the stored flag, so the write below flips it.
                // apply() saves the change asynchronously.
                val blockAll: Boolean = !fragment.prefsStore.prefs.getBoolean("BLOCK_ALL_NOTIFICATIONS", false)
                prefsStore.editor.putBoolean("BLOCK_ALL_NOTIFICATIONS", blockAll).apply()
                // The adapter receives a read-only copy of the rebuilt list.
                fragment.blockerAppsAdapter.submitItems(updatedApps.toList())
                return Unit
            }

            // Does nothing when no listener is attached. A listener that is not a
            // NotificationBlockerActivity makes the cast throw.
            13 -> {
                val fragment: NotificationHideFragment = this.target as NotificationHideFragment
                val listener = fragment.listener
                if (listener != null) {
                    val activity = listener as NotificationBlockerActivity
                    com.bumptech.glide.c_2.O(activity.binding.emptyView.root)
                    com.bumptech.glide.c_2.Q(activity.binding.cardLayout)
                    // isCleaning is set before the launch, so it is already true when the cleaning
                    // step starts running. Launching in lifecycleScope ties that work to the
                    // activity's lifecycle.
                    activity.isCleaning = true
                    activity.lifecycleScope.launch(
                        block = (NotificationHideListenerStep(activity, null, 4) as suspend CoroutineScope.() -> Unit)
                    )
                }
                return Unit
            }

            // Starts step 11 of ScopedAction in the view model's scope, then drives a linear count
            // from 0 to 100 over 7000 ms; halfway through, at 3500 ms, the value is 50. Update
            // ticks go to the dispatcher, and lifecycle events go to InfoActivityAnimListener.
            14 -> {
                val activity: BatteryInfoActivity = this.target as BatteryInfoActivity
                val viewModel = activity.viewModel
                val hostActivity = activity.currentActivity()
                viewModel.viewModelScope.launch(
                    block = (ScopedAction(viewModel, hostActivity, null, 11) as suspend CoroutineScope.() -> Unit)
                )
                val animator: ValueAnimator = ValueAnimator.ofInt(0, 100)
                animator.setDuration(7000L)
                animator.setInterpolator(LinearInterpolator())
                animator.addUpdateListener(AnimatorUpdateDispatcher(activity, 7))
                animator.addListener(InfoActivityAnimListener(activity, 0))
                // The animator is stored on the activity before it starts, so the activity holds a
                // reference to the running animation.
                activity.batteryAnimator = animator
                animator.start()
                return Unit
            }

            // Replaces the use case's junk state with a newly built JunkLoadingState. Collectors
            // of that state receive the fresh instance.
            15 -> {
                val viewModel: JunkCleanerViewModel = this.target as JunkCleanerViewModel
                val holder = viewModel.loadJunksUseCase
                val isLoading: Boolean = AppFlags.isLoading
                // Resets the junk scan to its initial state
                val initialState = JunkLoadingState()
                holder.state.value = initialState
                return Unit
            }

            else -> {
                // Any stepIndex not matched above, including negative values, treats target as a
                // VaultActionCallback and invokes it.
                val callback: VaultActionCallback = this.target as VaultActionCallback
                callback.invoke()
                return Unit
            }
        }
    }

}
