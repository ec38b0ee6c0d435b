/*
 * Applies one UI event to the virus scanner and junk state reached through a ResultHeader, with
 * each method reading the event's payload and updating the shared state flows. Each method casts
 * param to the one event type it expects, so the caller must pair each event with its matching
 * method or the cast throws ClassCastException. List edits copy the current list, drop the first
 * matching entry and publish the copy through update. Scan requests store timestamps, refresh the
 * labels built from them and then start the scan.
 */
package app.lock.viewmodel

import app.event.UiEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import malware.scan.IgnoreApp
import malware.scan.IgnoreMalware
import malware.scan.RemoveApp
import malware.scan.RemoveMalware
import malware.scan.ScanRequest
import malware.scan.ScanType

class ScanRunner(private val header: ResultHeader, private val param: UiEvent) {
    suspend fun ignoreApp() {
        val virusScanner = header.virusScanner

        val requestItem = (param as IgnoreApp).app
        val updatedList = virusScanner.state.value.appList.toMutableList()

        // An empty list skips the update entirely. A package that is not found (index -1) still
        // republishes an unchanged copy of the list.
        if (updatedList.isNotEmpty()) {
            val index = updatedList.indexOfFirst { it.pkgName == requestItem.pkgName }
            if (index != -1) updatedList.removeAt(index)

            virusScanner.mutableState.update { it.copy(appList = updatedList) }
        }
    }


    suspend fun runScanTimestamp() {
        val scanType = (param as ScanRequest).scanType
        val pref = header.junkStateHolder.pref
        val editor = pref.prefsEditor
        // The virus-scan timestamp is written for every scan type before the type-specific key.
        // The label below reads it back: a stored 0 becomes "Not yet", and any other value has its
        // elapsed milliseconds passed to c_2.A.
        editor.putLong("lastVirusScan", System.currentTimeMillis()).apply()
        header.junkStateHolder.mutableState.update {
            it.copy(
                virusScan = run {
                    val lastScan = pref.prefs.getLong("lastVirusScan", 0L)
                    if (lastScan == 0L) "Not yet"
                    else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastScan)
                }
            )
        }
        // Each branch stores only its own key, refreshes only its matching label field, then
        // starts that scan type. For example, FilesScan writes lastFilesScan, sets filesScan and
        // calls startScan(ScanType.FilesScan).
        when (scanType) {
            ScanType.DeepScan -> {
                editor.putLong("lastDeepScan", System.currentTimeMillis()).apply()
                header.junkStateHolder.mutableState.update {
                    it.copy(
                        deepScan = run {
                            val lastScan = pref.prefs.getLong("lastDeepScan", 0L)
                            if (lastScan == 0L) "Not yet"
                            else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastScan)
                        }
                    )
                }
                header.virusScanner.startScan(ScanType.DeepScan)
            }
            ScanType.AppsScan -> {
                editor.putLong("lastAppsScan", System.currentTimeMillis()).apply()
                header.junkStateHolder.mutableState.update {
                    it.copy(
                        appsScan = run {
                            val lastScan = pref.prefs.getLong("lastAppsScan", 0L)
                            if (lastScan == 0L) "Not yet"
                            else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastScan)
                        }
                    )
                }
                header.virusScanner.startScan(ScanType.AppsScan)
            }
            ScanType.FilesScan -> {
                editor.putLong("lastFilesScan", System.currentTimeMillis()).apply()
                header.junkStateHolder.mutableState.update {
                    it.copy(
                        filesScan = run {
                            val lastScan = pref.prefs.getLong("lastFilesScan", 0L)
                            if (lastScan == 0L) "Not yet"
                            else com.bumptech.glide.c_2.A(System.currentTimeMillis() - lastScan)
                        }
                    )
                }
                header.virusScanner.startScan(ScanType.FilesScan)
            }
        }
    }

    suspend fun startScanRequest() {
        // Ignores param and passes true to flagAll on the scanner.
        header.virusScanner.flagAll(true)
    }

    suspend fun ignoreMalware() {
        val virusScanner = header.virusScanner

        val malware = (param as RemoveMalware).malwareModel
        // Passes the payload's malware model to updateEntryFlag with the flag set to true.
        virusScanner.updateEntryFlag(malware, true)
    }

    suspend fun refreshResults() {
        val virusScanner = header.virusScanner

        // loadResults runs on the scanner's io dispatcher, and the caller suspends until it
        // returns.
        withContext(virusScanner.dispatchers.io) {
            virusScanner.loadResults()
        }
    }

    suspend fun removeApp() {
        val virusScanner = header.virusScanner

        val itemRequest = (param as RemoveApp).appPkg
        val updatedList = virusScanner.state.value.appList.toMutableList()

        if (updatedList.isNotEmpty()) {
            val index = updatedList.indexOfFirst { it.pkgName == itemRequest }
            if (index != -1) updatedList.removeAt(index)

            virusScanner.mutableState.update { it.copy(appList = updatedList) }
            // removeEmptyEntries runs only when the list was non-empty, after the shortened list
            // has been published.
            virusScanner.removeEmptyEntries()
        }
    }

    suspend fun removeMalwareList() {
        val virusScanner = header.virusScanner

        val removedMalware = (param as IgnoreMalware).malware
        val updatedList = virusScanner.state.value.malwareList.toMutableList()

        if (updatedList.isNotEmpty()) {
            // The title match is case-sensitive, so "Trojan" does not match "trojan" and that
            // entry stays.
            val index = updatedList.indexOfFirst { it.title.equals(removedMalware.title, ignoreCase = false) }
            if (index != -1) updatedList.removeAt(index)

            virusScanner.mutableState.update { it.copy(malwareList = updatedList) }
        }
    }
}
