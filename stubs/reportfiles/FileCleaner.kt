// Stand-in for Firebase Crashlytics' report persistence (not served): deletes stored reports.
package reportfiles

import java.io.File

class FileCleaner(@JvmField val store: FileStore) {
    companion object {
        /** Deletes each file, and each folder with what it holds. */
        @JvmStatic
        fun deleteAll(files: List<File>) {
            for (file in files) {
                file.deleteRecursively()
            }
        }
    }
}
