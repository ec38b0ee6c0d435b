// Stand-in for Firebase Crashlytics' FileStore (not served): the folders crash data is kept in.
package reportfiles

import java.io.File

class FileStore(@JvmField val rootDir: File) {
    @JvmField
    val reportsDir = File(rootDir, "reports")

    @JvmField
    val sessionsDir = File(rootDir, "sessions")

    @JvmField
    val nativeDir = File(rootDir, "native-reports")

    companion object {
        /** The files of a listing, none when the listing failed. */
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
