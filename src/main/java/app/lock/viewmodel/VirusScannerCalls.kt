package app.lock.viewmodel

import app.paging.VirusScanner
import app.paging.storageFiles
import java.io.File
import kotlinx.coroutines.flow.update
import malware.scan.ScanType

// What the scan view models and ScanRunner call on VirusScanner, by the names they use.

val VirusScanner.state get() = stateFlow

val VirusScanner.stateHolder get() = stateFlow

/** Starts the scan of [type] from a fresh state. */
suspend fun VirusScanner.startScan(type: ScanType) {
    reset()
    setState(type)
    when (type) {
        ScanType.DeepScan -> scanDevice(context)
        ScanType.AppsScan -> startVirusScan(collectInstalled(context))
        ScanType.FilesScan -> startScanning(storageFiles())
    }
}

/** Drops flagged apps that are no longer installed and flagged files that are gone. */
fun VirusScanner.loadResults() {
    val pm = context.packageManager
    mutableState.update { s ->
        s.copy(
            appList = s.appList.filter { runCatching { pm.getApplicationInfo(it.packageName, 0) }.isSuccess },
            malwareList = s.malwareList.filter { File(it.packageName).exists() },
        )
    }
}

/** Drops entries with no package name or path. */
fun VirusScanner.removeEmptyEntries() {
    mutableState.update { s ->
        s.copy(appList = s.appList.filter { it.packageName.isNotBlank() },
            malwareList = s.malwareList.filter { it.packageName.isNotBlank() })
    }
}
