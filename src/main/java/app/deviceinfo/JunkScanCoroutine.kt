package app.deviceinfo

import android.os.Environment
import app.clean.model.CleanPhase
import kotlinx.coroutines.flow.update

/**
 * The storage walk behind the junk screen's StartScanning. Each top-level folder of shared storage
 * is handed to [FileTreeScanner], which sorts its files into [cleaner]'s lists; the progress moves
 * by folder and reaches 100 only once every list is complete, with allFiles gathered from them.
 */
class JunkScanCoroutine(private val cleaner: JunkCleaner) {

    suspend operator fun invoke() {
        cleaner.state.update {
            it.copy(
                percentage = 0,
                completed = false,
                status = CleanPhase.Scan,
                emptyFoldersList = emptyList(),
                temporaryFilesList = emptyList(),
                residualList = emptyList(),
                cacheList = emptyList(),
                apkList = emptyList(),
                allFiles = emptyList(),
                isScanning = true,
            )
        }
        val scanner = FileTreeScanner({ path -> cleaner.state.update { it.copy(currentPath = path) } }, cleaner)
        val folders = Environment.getExternalStorageDirectory().listFiles()?.toList() ?: emptyList()
        folders.forEachIndexed { index, folder ->
            scanner.scan(folder)
            cleaner.state.update { it.copy(percentage = (index + 1) * 99 / folders.size) }
        }
        cleaner.state.update {
            val all = it.getAllFilesss()
            it.copy(
                allFiles = all,
                zeroJunk = all.isEmpty(),
                status = CleanPhase.CleanNow,
                completed = true,
                isScanning = false,
                currentPath = "",
                percentage = 100,
            )
        }
    }
}
