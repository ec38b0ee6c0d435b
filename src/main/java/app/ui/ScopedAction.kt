/*
 * Bundles many unrelated suspending jobs into one callable object, picked by the integer kind and
 * fed the two values captured at construction. Most kinds cast first and second to a screen, view
 * model, binding or client, then either collect a flow into UI rendering or run a single load,
 * write or delete. A few kinds work on the coroutine receiver instead, treating it as a flow
 * collector, a producer scope or a value to emit. Only kinds 7 and 10 return a real result; every
 * other kind ends with Unit once its work or its collection finishes.
 */
package app.ui

import ads.MeasurementClient
import ads.TopicsClient
import adapters.CleanResultAdapter
import adapters.FileResultAdapter
import adapters.ScanResultAdapter
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ChooseScanBinding
import binding.OverviewBinding
import binding.ShowDuplicatesBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import extensions.gone
import extensions.visible
import flows.ChannelSource
import kotlinx.coroutines.flow.SharedFlow
import flows.ForwardingCollector
import flows.OperatorSource
import app.notifications.NotificationAppsFragment
import fragments.NotificationsFragment
import fragments.OverviewFragment
import fragments.PhotosFragment
import fragments.VideosFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.AppInfo
import model.DuplicateFile
import app.clean.model.DuplicateStatus
import state.AppSession
import storage.loadInstalledApps
import storage.observeTables
import storage.readLockedApps
import storage.readNotifications
import viewmodels.AppListViewModel
import viewmodels.AppPickerViewModel
import viewmodels.CleanResultViewModel
import viewmodels.DuplicatesViewModel
import viewmodels.FileResultViewModel
import viewmodels.LockerViewModel
import viewmodels.MediaViewModel
import viewmodels.ScanResultViewModel

/**
 * Runs one of several suspending actions, selected by [kind], on the captured [first] and [second] values.
 * Some actions work on the [receiver] they are invoked with instead.
 */
class ScopedAction(var first: Any?, val second: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Passes the coroutine scope on as the receiver, which kinds 9, 14, 15 and 16 cast to a
     * collector, a producer scope or a value to emit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend(scope)

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalCoroutinesApi::class)
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Any kind outside 0 to 22 reaches the else branch, which renders the duplicates screen.
        // The casts trust kind, so a mismatched pair of values throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = first as ChooseScanActivity
                val vBind = second as ChooseScanBinding
                // Collection runs only while the activity is at least RESUMED. collectLatest
                // cancels a render still running when a newer state arrives, so this call suspends
                // until the flow ends or the scope is cancelled.
                activity.viewModel.uiState
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest { activity.renderScanState(vBind, it) }
            }
            1 -> {
                // A null flag throws at the !! only when the tab check passes. While the current
                // tab is "Videos", nothing runs.
                val isChecked = first as Boolean?
                val fragment = second as VideosFragment
                if (AppSession.currentTab != "Videos") {
                    fragment.adapter?.updateSelection(isChecked!!)
                }
            }
            2 -> {
                val isChecked = first as Boolean?
                val fragment = second as PhotosFragment
                if (AppSession.currentTab != "Photos") {
                    fragment.adapter?.updateSelection(isChecked!!)
                }
            }
            3 -> {
                val fragment = second as NotificationAppsFragment
                val context = fragment.hostActivity()
                // Installed apps load on the IO dispatcher, and execution comes back to the
                // calling context before views are touched. Each binding!! throws if the
                // fragment's view is already gone.
                fragment.apps = ArrayList(withContext(Dispatchers.IO) { loadInstalledApps(context) })
                fragment.binding!!.progressBar.gone()
                fragment.binding!!.content.visible()
                val settings = fragment.blocker()
                // Split the apps by whether their package is stored as blocked
                val blockedApps = ArrayList<AppInfo>()
                val allowedApps = ArrayList<AppInfo>()
                for (app in fragment.apps) {
                    // Semicolons are stripped before the lookup, so "com.a;" is checked as
                    // "com.a", and the copies carry the stripped name.
                    val packageName = app.packageName.replace(";", "")
                    if (settings.prefs.blockedPackages().contains(packageName)) {
                        blockedApps.add(app.copy(packageName = packageName))
                        continue
                    }
                    allowedApps.add(app.copy(packageName = packageName))
                }
                // This pass compares each app's unstripped name with the stripped names. An app
                // whose name held a semicolon matches neither list and keeps its earlier isBlocked
                // value.
                for (app in fragment.apps) {
                    if (blockedApps.map { it.packageName }.contains(app.packageName)) {
                        app.isBlocked = true
                        continue
                    }
                    if (allowedApps.map { it.packageName }.contains(app.packageName)) {
                        app.isBlocked = false
                    }
                }
                // all() is true on an empty list, so no apps turns the switch on and stores true.
                val allBlocked = fragment.apps.all { it.isBlocked }
                fragment.binding!!.blockAllSwitch.isChecked = allBlocked
                // apply() writes the preference asynchronously, so the call does not wait for the
                // disk.
                fragment.preferences().editor.putBoolean("BLOCK_ALL_NOTIFICATIONS", allBlocked).apply()
                // This overrides the visibility set right after loading. An empty list also shows
                // the content and hides the progress bar.
                if (fragment.apps.isNotEmpty()) {
                    fragment.binding!!.content.visible()
                    fragment.binding!!.progressBar.gone()
                } else {
                    fragment.binding!!.content.visible()
                    fragment.binding!!.progressBar.gone()
                }
                val recyclerView = fragment.binding!!.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(fragment.hostActivity())
                recyclerView.adapter = fragment.appsAdapter()
                fragment.appsAdapter().setItems(fragment.apps.toList())
                // The toggle listener is set after the items, and it receives the fragment.
                fragment.appsAdapter().toggleListener = app.base.GenericListener(fragment, 0)
            }
            4 -> {
                val fragment = first as NotificationsFragment
                val repository = fragment.repository
                val owner = second
                // observeTables re-reads the notifications each time the NotificationModel table
                // changes. Collection runs while the view lifecycle is at least CREATED, and each
                // list is shown together with the captured owner value.
                observeTables(repository.dao.db, arrayOf("NotificationModel"), ::readNotifications)
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { fragment.showNotifications(owner, it) }
            }
            5 -> {
                val activity = first as AppUsageActivity
                // The chart is the week the usage query cached, under its day labels: setupChart
                // builds the entries from it. The usages are listed, not charted.
                val entries = activity.chartEntries
                val dispatcher = activity.mainCoroutineDispatcher
                // The chart is drawn on the activity's own main dispatcher, whatever context
                // called this.
                withContext(dispatcher) { activity.showUsageChart(entries) }
            }
            6 -> {
                val fragment = first as OverviewFragment
                val compose = second as OverviewBinding
                fragment.viewModel.state
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { fragment.render(compose, it) }
            }
            7 -> {
                val l = second as SendChannel<Unit>
                // runCatching turns any failure from send, such as a closed channel, into
                // ChannelResult.closed carrying that cause. Success gives ChannelResult.success,
                // and this kind returns that result instead of Unit.
                val result = runCatching { l.send(Unit) }
                return if (result.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed<Unit>(result.exceptionOrNull())
                }
            }
            // Registers the URI as a trigger through the client's manager and returns Unit.
            8 -> {
                val uri = second as Uri
                (first as MeasurementClient).manager.registerTrigger(uri)
            }
            9 -> {
                val collector = receiver as FlowCollector<Any?>
                // The ref is a mutable holder shared with the ForwardingCollector, which forwards
                // to the receiver collector. Collecting a SharedFlow never completes normally, so
                // this suspends until cancelled.
                val ref = Ref.ObjectRef<Any?>()
                (second as SharedFlow<Any?>).collect(ForwardingCollector(5, ref, collector))
            }
            10 -> {
                val env = second as GetTopicsRequest
                // The topics response is returned directly as this call's result.
                return (first as TopicsClient).service.getTopics(env)
            }
            11 -> {
                val activity = second as Activity
                val viewModel = first as AppListViewModel
                val repository = viewModel.appsRepository
                // The flow emits once, so onAppsLoaded runs a single time, after loadApps returns.
                // Kind 12 has the same shape for the picker view model.
                flow { emit(repository.loadApps(activity)) }
                    .collectLatest { viewModel.onAppsLoaded(activity, it) }
            }
            12 -> {
                val viewModel = first as AppPickerViewModel
                val activity = second as Activity
                val repository = viewModel.appsRepository
                flow { emit(repository.loadApps(activity)) }
                    .collectLatest { viewModel.onAppsLoaded(activity, it) }
            }
            13 -> {
                val viewModel = first as LockerViewModel
                // isFromBack is set before observation starts, so the first locked-apps update
                // already sees it.
                viewModel.state.update { it.copy(isFromBack = true) }
                val activity = second as Activity
                // Collects the locked apps again each time the LockedApps table changes. This kind
                // has no lifecycle bound, so it ends only when the scope is cancelled.
                observeTables(viewModel.lockedAppsDao.db, arrayOf("LockedApps"), ::readLockedApps)
                    .collectLatest { viewModel.onLockedAppsChanged(activity, it) }
            }
            14 -> {
                // The receiver is the producer scope of a channel flow, and the source sends into
                // it.
                val v = receiver as ProducerScope<Any?>
                (second as ChannelSource).collectTo(v)
            }
            15 -> {
                // The receiver is the downstream collector that the operator source writes into.
                val v = receiver as FlowCollector<Any?>
                (second as OperatorSource).flowCollect(v)
            }
            16 -> {
                (second as FlowCollector<Any?>).emit(receiver)
            }
            17 -> {
                // Waits 200 ms before subscribing, and the same delay is used in kinds 18 to 20.
                // Each update is then passed to the adapter.
                delay(200L)
                val viewModel = first as ScanResultViewModel
                val v = second as ScanResultAdapter
                viewModel.resultSource.observe { v.update(it) }
            }
            18 -> {
                delay(200L)
                val viewModel = first as CleanResultViewModel
                val v = second as CleanResultAdapter
                viewModel.resultSource.observe { v.update(it) }
            }
            19 -> {
                delay(200L)
                val viewModel = first as FileResultViewModel
                val v = second as FileResultAdapter
                viewModel.fileSource.observe { v.update(it) }
            }
            20 -> {
                delay(200L)
                val viewModel = first as MediaViewModel
                val onFinished = second as () -> Unit
                // The emitted value is ignored, and the callback fires on every emission.
                viewModel.fileSource.observe { onFinished() }
            }
            21 -> {
                val viewModel = first as MediaViewModel
                val mediaRepository = viewModel.mediaRepository
                val currentTab = second as String
                // Only "Photos" and "Videos" map to media type strings. Any other tab yields an
                // empty list, which is still stored, emitted and marked as loaded.
                val newData = when (currentTab) {
                    "Photos" -> mediaRepository.loadMedia("Photo")
                    "Videos" -> mediaRepository.loadMedia("Video")
                    else -> emptyList()
                }
                // mediaItems is assigned before the emit, so collectors that read it see the new
                // list.
                viewModel.mediaItems = newData
                viewModel.mediaFlow.emit(newData)
                viewModel.isLoaded = true
            }
            22 -> {
                val viewModel = first as DuplicatesViewModel
                val files = second as List<DuplicateFile>
                for (duplicate in files) {
                    val file = File(duplicate.filePath)
                    // Only files that exist and are writable are tried. The return value of delete
                    // is ignored and exceptions are swallowed, so a failed deletion is silent and
                    // the loop goes on.
                    if (file.exists() && file.canWrite()) {
                        try { file.delete() } catch (e: Exception) { }
                    }
                }
                // The fixed 3 s wait comes before the signal on cleanedChannel. The state then
                // switches to Cleaned 100 ms later.
                delay(3000L)
                viewModel.cleanedChannel.send(true)
                delay(100L)
                viewModel.mutableState.update { it.copy(fileType = DuplicateStatus.Cleaned, fileSize = 100) }
            }
            else -> {
                // The fallback case collects the duplicates state while the activity is at least
                // CREATED and renders each state into the binding.
                val activity = first as ShowDuplicatesActivity
                val vBind = second as ShowDuplicatesBinding
                activity.viewModel.state
                    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { activity.render(vBind, it) }
            }
        }
        // Reached by every kind except 7 and 10, which return their own results.
        return Unit
    }
}
