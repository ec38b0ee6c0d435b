/*
 * Recursively walks a directory and files each entry into one of JunkCleaner's state lists,
 * reporting paths through the callback as it goes. Files are classified by size and name, and
 * folders with no listed children are recorded as empty folders. Each child is scanned in turn on
 * the cleaner's dispatcher. All writes go through state.update, so each append replaces the whole
 * state in one step.
 */
package app.deviceinfo

import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Walks a folder tree, sorts the files it finds into [cleaner]'s loading state,
 * and reports paths via [onPathScanned].
 */
class FileTreeScanner(
    private val onPathScanned: (String) -> Unit,
    private val cleaner: JunkCleaner
) {

    /** Depth-first scan; each child is scanned on [JunkCleaner.coroutineDispatcher]. */
    suspend fun scan(folder: File) {
        // Checks run in order, so a zero-length .apk lands in residualList, and an extension match
        // wins over a name containing "cache". The endsWith checks are case-sensitive, and a file
        // matching none of them is only reported.
        if (folder.isFile) {
            val path = folder.path
            onPathScanned(path)
            val name = folder.name
            if (folder.length() == 0L) {
                cleaner.state.update {
                    it.copy(residualList = it.residualList + cleaner.buildFileInfo(folder))
                }
            } else if (name.endsWith(".tmp") || name.endsWith(".hprof") || name.endsWith(".log") || name.endsWith(".xlog") ||
                name.endsWith(".chck") || name.endsWith(".nomedia")
            ) {
                cleaner.state.update {
                    it.copy(temporaryFilesList = it.temporaryFilesList + cleaner.buildFileInfo(folder))
                }
            } else if (name.contains("cache")) {
                cleaner.state.update {
                    it.copy(cacheList = it.cacheList + cleaner.buildFileInfo(folder))
                }
            } else if (name.endsWith(".apk")) {
                cleaner.state.update {
                    it.copy(apkList = it.apkList + cleaner.buildFileInfo(folder))
                }
            }
            return
        }

        // A null listFiles result, as for an unreadable or missing path, is handled the same as an
        // empty folder.
        val files = folder.listFiles()?.toList() ?: emptyList()
        if (files.isEmpty()) {
            val info = cleaner.buildFileInfo(folder)
            // Keep one entry per folder name, then add this folder
            cleaner.state.update {
                // Because originalScannedPath is the bare name, empty folders A/x, B/x and C/x
                // leave the list as [A], then [A,B], then [A,C].
                it.copy(emptyFoldersList = it.emptyFoldersList.distinctBy { junk -> junk.originalScannedPath } + info)
            }
            return
        }
        // Directories are reported here before recursing and files inside scan itself, so the root
        // folder is never reported. Because withContext suspends, children are scanned one after
        // another.
        files.forEach { file ->
            if (!file.isFile) onPathScanned(file.path)
            withContext(cleaner.coroutineDispatcher) {
                scan(file)
            }
        }
    }
}
