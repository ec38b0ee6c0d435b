package app.media.vault

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Coordinates a store file between users: the version counter file and the lock file sit beside
 * [directory] with these suffixes. The version is counted in this process.
 */
class FileCoordinator(@JvmField val directory: File) {
    @JvmField
    val counterFileSuffix = ".version"

    @JvmField
    val fileSuffix = ".lock"

    private val version = AtomicInteger(0)

    fun readVersion(): Int = version.get()

    fun incrementVersion(): Int = version.incrementAndGet()

    companion object {
        /** Makes sure [file] and its folder exist. */
        @JvmStatic
        fun prepareFile(owner: FileCoordinator, file: File) {
            val parent = file.canonicalFile.parentFile
            if (parent != null && !parent.isDirectory && !parent.mkdirs() && !parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
            if (!file.exists()) {
                file.createNewFile()
            }
        }
    }
}
