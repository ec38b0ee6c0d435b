/*
 * Picks one of many coroutine bodies by the integer kind, casts the captured target to the type
 * that body expects, and runs it. Most branches do one of three things: run a task or await a
 * result, collect a lifecycle-bound flow until the coroutine is cancelled, or space out UI and ad
 * steps with fixed delays. The two list branches share one pattern: emit the cached list if there
 * is one, otherwise load it on the IO dispatcher, store it and emit it. A kind that does not match
 * the target's runtime type fails with a ClassCastException at the cast.
 */
package app.coroutines

import actions.ActivityAction
import actions.CollectorLambda
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.impl.workers.ConstraintTrackingWorker
import base.BaseActivity
import binding.LayoutBinding
import blocks.ScopedBlockLambda
import callbacks.BoundAction
import callbacks.BoundCallback
import cleaning.CleaningStatus
import com.airbnb.lottie.LottieAnimationView
import com.torteren.antivirus.clean.aztac.core.utils.CircularProgressView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import config.AdConfig
import events.EventEmitter
import fragments.DelayedStartFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import lambdas.FlowSourceLambda
import lambdas.StateCollectorLambda
import listeners.ActionListener
import lists.PrimaryListViewModel
import lists.SecondaryListViewModel
import repository.ListRepository
import repository.LoadListLambda
import routes.Screen
import settings.PreferencesStore
import sources.LoaderHolder
import viewmodels.BackgroundTaskViewModel
import viewmodels.MediaLoaderViewModel
import viewmodels.ThreatsScanViewModel

/**
 * Runs one of several suspend blocks against the captured [target]; [kind] selects the block.
 */
class ActivityDelaySuspendLambda(private val target: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, kind)

    /**
     * Side-effect branches return Unit, while branches 2, 3, 5 and 16 return a computed value. Any
     * kind outside 0..22 falls through to the else branch, so for example kind 23 or -1 treats
     * target as a SecondaryListViewModel.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                (target as ForwardingTask).task.execute()
                return Unit
            }

            1 -> {
                (target as SuspendTask).run()
                return Unit
            }

            2 -> {
                val preferences = (target as PreferencesStore).storage.dataStore.data.firstOrNull()
                // Only the first emission of the DataStore data flow is read; if the flow
                // completes without emitting, firstOrNull yields null and an empty map is returned
                // instead.
                return preferences?.asMap() ?: emptyMap<Any?, Any?>()
            }

            3 -> {
                return (target as Deferred<*>).await()
            }

            4 -> {
                val activity = target as NotificationBlockerActivity
                // The two delays add up to four seconds: 1200 ms before Q is called on the result
                // animation and the sound plays, then 2800 ms more before the interstitial step.
                delay(1200L)
                com.bumptech.glide.c_2.Q((activity.binding.resultLayout as LayoutBinding).primaryView as LottieAnimationView)
                activity.soundPool.play(
                    activity.doneSoundId, 1.0f, 1.0f, // volume
                    0,        // priority
                    0,        // no loop
                    1.0f      // normal playback rate
                )

                delay(4000L - 1200)
                // The flag chooses between showInterstitial with a BoundCallback (kind 14) and
                // loadAndShowInterstitial with a BoundAction (kind 13); both use the same key,
                // host and ad id.
                if (AdConfig.useAlternateNotificationBlockerInterstitial) {
                    activity.adsManager().showInterstitial("NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_KEY", activity.adHost(), AdConfig.notificationBlockerInterstitialId, BoundCallback(activity, 14))
                } else {
                    activity.adsManager().loadAndShowInterstitial("NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_KEY", activity.adHost(), AdConfig.notificationBlockerInterstitialId, BoundAction(activity, 13))
                }

                return Unit
            }

            5 -> {
                return (target as ConstraintTrackingWorker).doWork()
            }

            6 -> {
                val activity = target as BaseActivity
                // This suspends for as long as collection runs. flowWithLifecycle passes values
                // only while the activity is at least RESUMED, and collectLatest cancels the
                // previous collector block when a newer value arrives. So the branch returns only
                // when the source flow completes or the scope is cancelled.
                flow(FlowSourceLambda(activity, null, 25))
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest(CollectorLambda(activity, null, 2))
                return Unit
            }

            7 -> {
                val fragment = target as DelayedStartFragment
                // After a one-second wait, repeatOnLifecycle runs the block each time the fragment
                // reaches RESUMED and cancels it when the fragment drops below that state; the
                // call suspends until the lifecycle is destroyed.
                delay(1000L)
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ScopedBlockLambda(fragment, null, 7))
                return Unit
            }

            8 -> {
                (target as EventEmitter).channel.send(true)
                return Unit
            }

            9 -> {
                // The scroll view is reset to its top-left corner only after a 50 ms pause.
                delay(50L)
                (target as ResultActivity).binding.scrollView.scrollTo(0, 0)
                return Unit
            }

            10 -> {
                val activity = target as SplashActivity
                // O is called on both views, then after 3.5 seconds Q is called on the same two
                // views, in that order.
                com.bumptech.glide.c_2.O(activity.binding.secondaryView as TextView)
                com.bumptech.glide.c_2.O(activity.binding.primaryView as CircularProgressView)

                delay(3500L)
                com.bumptech.glide.c_2.Q(activity.binding.secondaryView as TextView)
                com.bumptech.glide.c_2.Q(activity.binding.primaryView as CircularProgressView)

                return Unit
            }

            11 -> {
                val activity = target as AntivirusActivity
                // This is the same lifecycle-bound collection as kind 6; branches 12 and 13 differ
                // only in the activity type and in the collector kind they pass (11 and 12).
                activity.viewModel.uiState
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest(StateCollectorLambda(activity, null, 10))
                return Unit
            }

            12 -> {
                val activity = target as AppsScanActivity
                activity.viewModel.uiState
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest(StateCollectorLambda(activity, null, 11))
                return Unit
            }

            13 -> {
                val activity = target as FilesScanActivity
                activity.viewModel.uiState
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest(StateCollectorLambda(activity, null, 12))
                return Unit
            }

            14 -> {
                // After six seconds, the interstitialShown flag decides the path. The first run
                // sets the flag and shows the interstitial with the action wrapped in an
                // ActionListener. Later runs invoke ActivityAction kind 20 directly, without
                // requesting an ad.
                delay(6000L)
                val activity = target as AppUsageActivity
                val action = ActivityAction(activity, 20)

                if (activity.interstitialShown) {
                    action.invoke()
                } else {
                    activity.interstitialShown = true
                    activity.adsManager().loadAndShowInterstitial("APP_USAGE_SCANNING_INTERSTITIAL_KEY", activity.adHost(), AdConfig.appUsageInterstitialId, ActionListener(action, 12))
                }

                return Unit
            }

            15 -> {
                val activity = target as BatteryInfoActivity
                // This flow is collected without flowWithLifecycle, so collection goes on whatever
                // the lifecycle state is, until the scope is cancelled.
                activity.viewModel.batteryState.collectLatest(StateCollectorLambda(activity, null, 19))
                return Unit
            }

            16 -> {
                return (target as LoaderHolder).manager.getMeasurementApiStatus()
            }

            17 -> {
                (target as Flow<*>).collect()
                return Unit
            }

            18 -> {
                val activity = target as DeviceInfoActivity
                activity.viewModel.deviceInfo.collectLatest(StateCollectorLambda(activity, null, 22))
                return Unit
            }

            19 -> {
                val helper = (target as BackgroundTaskViewModel).helper
                // ScopedBlockLambda kind 4 runs on the helper on the IO dispatcher, and the
                // coroutine suspends until it finishes; its result is discarded.
                withContext(Dispatchers.IO, ScopedBlockLambda(helper, null, 4))
                return Unit
            }

            20 -> {
                val viewModel = target as MediaLoaderViewModel
                val state = viewModel.state

                // Keep only the media that was not selected for cleaning
                val selectedKeys = MediaLoaderActivity.selectedItems.map { it.id }
                // Items are filtered by id against the selectedItems list held on
                // MediaLoaderActivity. For example, scanned ids [1,2,3] with selected [2] leave
                // [1,3]. Because selectedKeys is a List, each contains check is linear in the
                // selection size.
                val remaining = MediaLoaderActivity.scannedItems.filter { !selectedKeys.contains(it.id) }
                // Both fields change in one atomic update, so observers never see the new list
                // paired with the old status.
                state.update { it.copy(items = remaining, status = CleaningStatus.Cleaning) }

                // After 3000 ms an event is sent, and 100 ms later the status moves from Cleaning
                // to Cleaned; send suspends if the channel cannot accept the value yet.
                delay(3000L)
                viewModel.events.send(true)

                delay(100L)
                state.update { it.copy(status = CleaningStatus.Cleaned) }
                return Unit
            }

            21 -> {
                // Navigation to the threats result screen happens one second after the coroutine
                // starts.
                delay(1000L)
                (target as ThreatsScanViewModel).navigator.navigate(Screen.ThreatsResult)
                return Unit
            }

            22 -> {
                val viewModel = target as PrimaryListViewModel
                val items = viewModel.state
                val cached = viewModel.items
                // A non-null cached list is re-emitted without touching the repository, so the
                // repository is read only while items is null; an empty list still counts as
                // cached.
                if (cached != null) {
                    items.emit(cached)
                    return Unit
                }
                val repository = viewModel.repoA.repository as ListRepository
                // The load runs on Dispatchers.IO, and withContext resumes on the caller's context
                // before the fields are set. The loading flag becomes true only after the list has
                // been fetched.
                val list = withContext(Dispatchers.IO, LoadListLambda(repository, null, 0))

                viewModel.loading = true
                viewModel.items = list
                items.emit(list)

                return Unit
            }

            else -> {
                // This is the same cache-or-load flow as kind 22, but for SecondaryListViewModel:
                // the repository comes from repo.target and LoadListLambda is passed kind 1.
                val viewModel = target as SecondaryListViewModel
                val items = viewModel.state
                val cached = viewModel.items
                if (cached != null) {
                    items.emit(cached)
                    return Unit
                }
                val repository = viewModel.repo.target as ListRepository
                val list = withContext(Dispatchers.IO, LoadListLambda(repository, null, 1))

                viewModel.loading = true
                viewModel.items = list
                items.emit(list)

                return Unit
            }
        }
    }
}
