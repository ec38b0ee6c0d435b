/*
 * Lazily supplies the owner's files: kind 0 resolves and prepares the counter file, kind 1 maps
 * that same file into a MappedCounter through native calls, and any other kind resolves and
 * prepares the file named by owner.fileSuffix. Kind 1 gets its file by invoking a kind-0 provider,
 * so both use one path.
 */
package app.media.vault

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

class CounterFileProvider(val owner: FileCoordinator, val kind: Int) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The suffix is joined straight onto the absolute path with no separator, so it must
            // carry any separator itself.
            val counterFile = File(owner.directory.getAbsolutePath() + owner.counterFileSuffix)
            FileCoordinator.prepareFile(owner, counterFile)
            counterFile
        }
        1 -> {
            System.loadLibrary("datastore_shared_counter")
            val file = CounterFileProvider(owner, 0).invoke() as File
            var fd: ParcelFileDescriptor? = null
            try {
                fd = ParcelFileDescriptor.open(file, 0x38000000)
                val nativeFd = fd.fd
                if (MappedCounter.nativeCounter.nativeTruncateFile(nativeFd) != 0) {
                    throw IOException("Failed to truncate counter file")
                }
                val address = MappedCounter.nativeCounter.nativeCreateSharedCounter(nativeFd)
                if (address < 0L) {
                    throw IOException("Failed to mmap counter file")
                }
                MappedCounter(address)
            } finally {
                fd?.close()
            }
        }
        else -> {
            val counterFile = File(owner.directory.getAbsolutePath() + owner.fileSuffix)
            FileCoordinator.prepareFile(owner, counterFile)
            counterFile
        }
    }
}
