/*
 * Owns the junk-scan state flow that FileTreeScanner appends to, and builds the Junk entries
 * stored in it. cleanJunk resets every result list, advances the progress percentage on a timer,
 * and then switches the phase to CleanNow. readOnlyState exposes the same flow without write
 * access.
 */
package app.deviceinfo

import android.content.Context
import app.billing.PrefsStore
import app.cleaner.model.Junk
import app.clean.model.CleanPhase
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import hidden.VaultContextHolder
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class JunkCleaner(
    val context: Context,
    val coroutineDispatcher: CoroutineDispatcher,
    val utils: VaultContextHolder,
    val sharedPref: PrefsStore,

    ) {
    val state = MutableStateFlow(JunkLoadingState())
    val readOnlyState = state.asStateFlow()
    val channel = Channel<Any>()
    val placeholder = Junk(
        index = -1,
        originalScannedPath = "",
        finalDestinationPath = "",
        sizeInBytes = try { (3100000L..41000000L).random() } catch (e: IllegalArgumentException) { 0L } catch (e: Exception) { 10000L },
        restoreKey = "",
    )

    /**
     * Clears all five result lists, so entries a scanner adds before this call are lost; only
     * those added during or after the reset remain.
     */
    suspend fun cleanJunk() {
        state.update { it.copy(percentage = 0,
            completed = false,
            status = CleanPhase.Scan,
            emptyFoldersList = emptyList(),
            temporaryFilesList = emptyList(),
            residualList = emptyList(),
            cacheList = emptyList(),
            apkList = emptyList(),
            selectedCount = 0,
            isScanning =  true,) }
        val totalSteps = 100 // 3-second scan divided into steps
        // 3000 / 100 = 30 ms per step, so percentage climbs from 1 to 100 over about three
        // seconds.
        val delayTime = 3000L / totalSteps
        for (item in 0 until 100) {
            state.update { it.copy(percentage = item + 1) }
            delay(delayTime)
        }
        state.update {
            it.copy( status = CleanPhase.CleanNow,
                scanningPath = emptyList(),
                completed = true,
                percentage = 100,
            )
        }
    }

    /**
     * Formats through the platform file-size formatter and swaps commas for dots, so "1,5 MB"
     * becomes "1.5 MB"; any exception yields an empty string.
     */
    fun Long.formatWithDotSeparator(): String {
        return try {
            android.text.format.Formatter.formatFileSize(utils.context, this)
                .replace(",", ".")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * index comes from the clock, so two entries built in the same millisecond share it.
     * originalScannedPath holds only the name, and restoreKey holds the formatted size text.
     */
    fun buildFileInfo(file: File): Junk {
        val fileSize = file.length();
        return Junk(
            index = System.currentTimeMillis(),
            originalScannedPath = file.name,
            finalDestinationPath = file.absolutePath,
            sizeInBytes = fileSize,
            restoreKey = fileSize.formatWithDotSeparator()
        )
    }
}
