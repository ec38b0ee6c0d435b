/*
 * Holds the state of a junk scan and clean: its phase, progress, per-category junk lists and
 * counters, with defaults for a fresh scan. getAllFilesss merges the six category lists into one,
 * and fileSize adds up the junk sizes of the same six lists.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components

import androidx.annotation.Keep

import app.cleaner.model.Junk

import junk.CleanPhase
import junk.DefaultJunksStatus
import junk.JunksStatus

@Keep
data class JunkLoadingState(
    val currentPath: String = "",
    val percentage: Int = 0,
    val completed: Boolean = false,
    val btnCleanedClicked: Boolean = false,
    val junksStatus: JunksStatus = DefaultJunksStatus(),
    val status: CleanPhase = CleanPhase.Scan,
    val emptyFoldersList: List<Junk> = emptyList(),
    val temporaryFilesList: List<Junk> = emptyList(),
    val residualList: List<Junk> = emptyList(),
    val cacheList: List<Junk> = emptyList(),
    val apkList: List<Junk> = emptyList(),
    val junkTimeStamp: Long = System.currentTimeMillis(),
    val appMemoryList: List<Junk> = emptyList(),
    val allFiles: List<Junk> = emptyList(),
    val deleteProgress:Int = 0,
    val totalJunkSize:Long = 0L,
    val zeroJunk:Boolean = false,
    val selectedCount: Int = 0,
    val isScanning: Boolean = false,
    val scanningPath: List<String> = emptyList(),
    val scannedCount: Int = 0,
    val isCleaning: Boolean = false
) {

    // Only the empty folders are de-duplicated by path; the other lists are prepended as they are
    fun getAllFilesss(): List<Junk> {

        // distinctBy keeps the first entry seen for each junkPath.
        val distinctEmptyFolders = emptyFoldersList.toList().distinctBy { it.junkPath }
        val withTemporaryFiles = temporaryFilesList.toList() + distinctEmptyFolders
        val withResidual = residualList.toList() + withTemporaryFiles
        val withCache = cacheList.toList() + withResidual
        val withApk = apkList.toList() + withCache
        // Each step prepends, so the result runs app memory, APK, cache, residual, temporary
        // files, then empty folders.
        return appMemoryList.toList() + withApk
    }

    /**
     * The getter and getSize are both synchronized on this state object, so they share one lock.
     */
    @get:Synchronized
    val fileSize: Long
        get() {

            val emptyFolders: List<Junk> = emptyFoldersList.toList()

            val temporaryFiles: List<Junk> = temporaryFilesList.toList()

            val residual: List<Junk> = residualList.toList()

            val cache: List<Junk> = cacheList.toList()

            val apk: List<Junk> = apkList.toList()

            val appMemory: List<Junk> = appMemoryList.toList()

            // No list is de-duplicated here, so a repeated empty-folder path counts more than
            // once.
            return emptyFolders.getSize() + temporaryFiles.getSize() + residual.getSize() + cache.getSize() + apk.getSize() + appMemory.getSize()
        }

    @Synchronized
    private fun List<Junk>.getSize(): Long {
        // Any null entries are dropped before summing, and an empty list gives 0.
        return this.toList().filterNotNull().sumOf { it.junkSize }
    }
}
