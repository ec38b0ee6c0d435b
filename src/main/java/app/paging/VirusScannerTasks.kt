/*
 * Runs the virus scanner's scans as extension functions on VirusScanner. runFileScan, runApkScan
 * and scanAllTask pass request lists through scanEach, which looks up items one at a time and
 * folds each result into mutableState. finishScan then stamps the elapsed time and the result
 * type. scanEach sets the start time only while it is still zero, so several scanEach calls before
 * one finishScan are timed as one scan. Items come from installed non-system apps or from a full
 * walk of shared storage.
 */
package app.paging

import android.content.Context
import android.content.pm.ApplicationInfo
import app.risk.ItemEvent
import app.risk.ItemRequest
import cloudscan.CloudScanClient
import kind.ItemKind
import kotlinx.coroutines.flow.update
import malware.scan.ResultType
import malware.scan.ScanType
import trustlook.AppInfo

// The scanner's work steps that VirusScanner calls: each looks items up through the cloud scan
// client and writes what it finds into the scanner's state.

private fun VirusScanner.lookup(kind: ItemKind, name: String): AppInfo {
    // Apps are sent with their installed APK path; if the package lookup throws, the path falls
    // back to empty rather than failing the scan.
    val path = if (kind == ItemKind.App) {
        runCatching { context.packageManager.getApplicationInfo(name, 0).sourceDir }.getOrNull() ?: ""
    } else name
    // A new client is made for every lookup and given the scanner's context before scanning.
    return CloudScanClient().also { it.context = context }.scan(name, path)
}

/** True when the app (by package name) or the file (by path) is clean. */
fun VirusScanner.scanItem(kind: ItemKind, name: String) = !lookup(kind, name).isThreat

/** Installed apps that aren't part of the system image. */
fun VirusScanner.collectInstalledTask(context: Context): List<ItemRequest> {
    // Lists every installed application; the filter keeps those without the system flag that have
    // an APK path.
    val pm = context.packageManager
    return pm.getInstalledApplications(0)
        .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.sourceDir != null }
        .map { ItemRequest(it.packageName, pm.getApplicationLabel(it).toString(), pm.getApplicationIcon(it), it.sourceDir) }
}

/** The files on shared storage, as scan requests. */
fun storageFiles(): List<ItemRequest> = android.os.Environment.getExternalStorageDirectory()
    .walkTopDown().onFail { _, _ -> }
    .filter { it.isFile }
    .map { ItemRequest(it.path, it.name, null, it.path) }
    .toList()

/** Deep scan: the files on shared storage and the installed apps. */
suspend fun VirusScanner.scanDeviceTask(context: Context) {
    // Both lists are fully built before the call, so the whole storage tree is walked first.
    startScanWithEstimate(storageFiles(), collectInstalledTask(context))
}

/**
 * Only the scan type changes; counters and lists are kept.
 */
fun VirusScanner.setStateTask(type: ScanType) {
    mutableState.update { it.copy(scanType = type) }
}

/**
 * Sets the flag on every malware entry whose packageName equals the item's and leaves all other
 * entries unchanged.
 */
fun VirusScanner.flagEntry(flag: Boolean, item: ItemEvent) {
    mutableState.update { s ->
        s.copy(malwareList = s.malwareList.map { if (it.packageName == item.packageName) it.copy(flagged = flag) else it })
    }
}

/**
 * Looks each request up by its apkPath as a file, then finishes the scan.
 */
fun VirusScanner.runFileScan(requests: List<ItemRequest>) {
    scanEach(requests, ItemKind.Malware)
    finishScan()
}

/**
 * Looks each request up by package name as an app, then finishes the scan.
 */
fun VirusScanner.runApkScan(requests: List<ItemRequest>) {
    scanEach(requests, ItemKind.App)
    finishScan()
}

/**
 * Looks up the first list by file path and the second by package name, then finishes once, so the
 * time shown covers both.
 */
fun VirusScanner.scanAllTask(installed: List<ItemRequest>, malware: List<ItemRequest>) {
    scanEach(installed, ItemKind.Malware)
    scanEach(malware, ItemKind.App)
    finishScan()
}

/**
 * Scans requests one after another on the calling thread; each lookup blocks until the client
 * answers.
 */
private fun VirusScanner.scanEach(requests: List<ItemRequest>, kind: ItemKind) {
    // Only a zero start time is replaced, so a second call within the same scan keeps the first
    // call's start.
    mutableState.update { if (it.startedAt == 0L) it.copy(startedAt = System.currentTimeMillis()) else it }
    for (request in requests) {
        // Apps are identified by package name and files by APK path; the same value is shown and
        // sent to the client.
        val name = if (kind == ItemKind.App) request.packageName else request.apkPath
        // The current item is published before its lookup so the screen shows what is being
        // scanned.
        mutableState.update { it.copy(filePath = name) }
        val info = lookup(kind, name)
        // Counting and list changes happen in one atomic update, so observers never see a count
        // without its matching entry.
        mutableState.update { s ->
            val counted = if (kind == ItemKind.App) s.copy(scannedApps = s.scannedApps + 1)
            else s.copy(scannedFiles = s.scannedFiles + 1)
            // Clean items only add to the counter; threats are appended and then deduplicated by
            // packageName, so a repeated item keeps its first entry.
            when {
                !info.isThreat -> counted
                // scannedCount is recomputed from both counters. For example, 3 apps and 5 files
                // with one more file scanned become 3 + 6 = 9.
                kind == ItemKind.App -> counted.copy(appList = (s.appList + request).distinctBy { it.packageName })
                else -> counted.copy(malwareList = (s.malwareList + ItemEvent(name, request.appName, info.virusName!!))
                    .distinctBy { it.packageName })
            }.let { it.copy(scannedCount = it.scannedApps + it.scannedFiles) }
        }
    }
}

/**
 * Works from the state's start time and list contents as they stand at the end.
 */
private fun VirusScanner.finishScan() {
    mutableState.update { s ->
        val seconds = (System.currentTimeMillis() - s.startedAt) / 1000
        // Whole seconds are split into minutes and remainder: 125 s gives "2m 5s". The result is
        // threats whenever either list holds an entry.
        s.copy(
            timeInStr = "${seconds / 60}m ${seconds % 60}s",
            virusStatus = if (s.appList.isEmpty() && s.malwareList.isEmpty()) ResultType.ScanCompleted else ResultType.ThreatsResult
        )
    }
}
