/*
 * Holds antivirus scan progress in one AntiVirusScanState flow and moves it through scan phases.
 * Most public suspend methods do their work on AppSchedulers.io and then write results back with
 * update or compareAndSet. Status changes go through updateStatus. reset and finishIfIdle also
 * clear pendingApps. The companion functions let callers that hold a raw Continuation start
 * scanFiles or scanApps.
 */
package app.paging

import android.content.Context
import dispatch.AppDispatchers
import dispatch.AppSchedulers
import dispatch.ScanDispatcher
import item.ItemEvent
import item.ItemRequest
import kind.ItemKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import malware.scan.AntiVirusScanState
import malware.scan.ResultType
import malware.scan.ScanType
import store.ScanStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class VirusScanner(
    val context: Context,
    val dispatchers: AppDispatchers,
    reporter: ScanReporter,
    codec: ReportJsonCodec,
    private val ioDispatcher: ScanDispatcher,
    private val store: ScanStore
) {
    /**
     * Every method here reads and writes through this flow, which starts from a default
     * AntiVirusScanState.
     */
    private val _state = MutableStateFlow(AntiVirusScanState())
    /**
     * Exposes the writable flow itself, so outside code can change the state without going through
     * these methods.
     */
    val mutableState get() = _state
    val stateFlow = _state.asStateFlow()

    private val pendingApps = ArrayList<ItemRequest>()

    suspend fun scanApps(items: List<ItemRequest>) {
        // appList is read once. Each later update writes this snapshot plus the requests added
        // during this call.
        val running = stateFlow.value.appList.toMutableList()
        items.forEach { request ->
            if (withContext(AppSchedulers.io) { scanItem(ItemKind.App, request.packageName) }) return
            running.add(request)
            // Keeps the first entry for each trimmed, lowercased package name, so "Com.A " and
            // "com.a" count once.
            val merged = running.distinctBy { item -> item.packageName.trim().lowercase() }
            _state.update { it.copy(appList = merged) }
        }
    }

    suspend fun scanFiles(items: ArrayList<ItemEvent>) {
        // If another writer changes the state during the scan, compareAndSet fails and every item
        // is scanned again against the fresh value.
        while (true) {
            val prev = _state.value
            val current = prev.malwareList.toMutableList()
            val flagged = ArrayList<ItemEvent>()
            items.forEach { event ->
                val is_safe = withContext(AppSchedulers.io) { scanItem(ItemKind.Malware, event.packageName) }
                // Only events for which scanItem returns false are added to malwareList.
                if (!is_safe) {
                    flagged.add(event)
                }
            }
            current.addAll(flagged)
            // Entries here are deduplicated by label, not by package name.
            val merged = current.distinctBy { it.label.trim().lowercase() }
            if (_state.compareAndSet(prev, prev.copy(malwareList = merged))) return
        }
    }

    suspend fun scanDevice(context: Context) = withContext(AppSchedulers.io) { scanDeviceTask(context) }

    suspend fun startScanning(requests: List<ItemRequest>) {
        // The total is set before scanning starts, so observers already know the target count.
        _state.update { it.copy(totalFilesCount = requests.size, virusStatus = ResultType.VirusScanning) }
        withContext(AppSchedulers.io) { runFileScan(requests) }
    }

    suspend fun startScanWithEstimate(installed: List<ItemRequest>, malware: List<ItemRequest>) {
        val totalFiles = installed.size
        val totalApks = malware.size
        val complete = installed.size + malware.size
        // Estimate of about 66 ms per item
        val est = (complete * 66).toLong()
        val min = est / 1000 / 60
        val sec = (est / 1000) % 60

        _state.update {
            it.copy(
                scannedCount = installed.size,
                totalFilesCount = totalFiles,
                totalApksCount = totalApks,
                filePath = "Est. scanning time: ${min}m ${sec}s",
                virusStatus = ResultType.PreVirusScanning
            )
        }

        withContext(AppSchedulers.io) { scanAllTask(installed, malware) }
    }

    suspend fun startVirusScan(requests: List<ItemRequest>) {
        // Unlike startScanning, this sets totalApksCount.
        _state.update { it.copy(totalApksCount = requests.size, virusStatus = ResultType.VirusScanning) }
        withContext(AppSchedulers.io) { runApkScan(requests) }
    }

    suspend fun updateEntryFlag(item: ItemEvent, flag: Boolean) {
        withContext(AppSchedulers.io) { flagEntry(flag, item) }
    }

    fun finishIfIdle() {
        // When the state's totalCount is zero, pending apps are dropped and the status becomes
        // VirusFinished. Otherwise nothing changes.
        if (stateFlow.value.totalCount == 0) {
            pendingApps.clear()
            updateStatus(ResultType.VirusFinished)
        }
    }

    suspend fun flagAll(flag: Boolean) {
        // Walks the list as it was when read and flags each entry in turn, waiting for the
        // previous one to finish.
        stateFlow.value.malwareList.forEach { updateEntryFlag(it, flag) }
    }

    suspend fun collectInstalled(context: Context) = withContext(AppSchedulers.io) { collectInstalledTask(context) }

    suspend fun setState(type: ScanType) {
        withContext(AppSchedulers.io) { setStateTask(type) }
    }

    fun reset() {
        pendingApps.clear()
        // Replaces the whole state with defaults, discarding all lists and counts.
        _state.update { AntiVirusScanState() }
    }

    fun updateStatus(status: ResultType) {
        _state.update { it.copy(virusStatus = status) }
    }

    /** Moves the scan screens to [status] (the threats step names it navigate). */
    fun navigate(status: ResultType) = updateStatus(status)

    // Package names of known EICAR test apps
    private val knownTestPackages = listOf(
        "uk.co.extorian.EICARAntiVirusTest",
        "com.montimage.eicar_virus",
        "com.androidantivirus.testvirus",
        "com.ikarus.ikarustestvirus",

        )

    companion object {
        /**
         * [scanFiles] of [scanner] run with the given continuation (returns COROUTINE_SUSPENDED when
         * it suspends); missing items are none.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun scanFiles(scanner: VirusScanner, items: ArrayList<ItemEvent>?, continuation: Continuation<*>): Any? {
            // A null list becomes empty. scanFiles then still does one compareAndSet pass that
            // writes back the deduplicated existing list.
            val block: suspend () -> Unit = { scanner.scanFiles(items ?: ArrayList()) }
            // The block starts on the calling thread with no dispatcher. It only moves to another
            // context at the withContext calls inside scanFiles.
            return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }

        /** [scanApps] of [scanner] run with the given continuation, as [scanFiles]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun scanApps(scanner: VirusScanner, items: List<ItemRequest>?, continuation: Continuation<*>): Any? {
            // A null list becomes empty, so scanApps iterates nothing and leaves the state
            // unchanged.
            val block: suspend () -> Unit = { scanner.scanApps(items ?: emptyList()) }
            return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
