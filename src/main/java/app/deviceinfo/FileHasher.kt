/*
 * Computes a file's SHA-256 digest as upper-case hex text. hashFile moves the work onto the IO
 * dispatcher and passes the item's path to sha256Hex, which streams the bytes through the digest
 * and then hex-encodes the 32-byte result into 64 characters.
 */
package app.deviceinfo

import android.content.Context
import app.clean.model.FileType
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hashes file contents (SHA-256).
 */
class FileHasher(private val context: Context) {

    /**
     * baseType is not read, and a null filePath is replaced by an empty path before hashing.
     */
    suspend fun hashFile(cleanItem: app.cleaner.model.DuplicateFile, baseType: String) =
        withContext(Dispatchers.IO) {
            val path = cleanItem.filePath ?: ""
            sha256Hex(File(path))
        }

    /** Returns the upper-case hex SHA-256 of [file], or "" if it can't be read. */
    fun sha256Hex(file: File): String {
        var digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: Exception) {
            return ""
        }
        // Reads in 8192-byte chunks, and the finally block closes the stream however the try
        // exits, ignoring any error from close.
        val buffer = ByteArray(8192)
        var streamIn: FileInputStream? = null
        try {
            streamIn = FileInputStream(file)
            while (true) {
                val read = streamIn!!.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        } catch (e1: IOException) {
            return ""
        } finally {
            if (streamIn != null) {
                try {
                    streamIn.close()
                } catch (e2: IOException) {
                }
            }
        }

        val fileBytes =  digest.digest()
        var tempFile = CharArray(fileBytes.size * 2)

        for(x in fileBytes.indices) {
            val hashCode = fileBytes[x]
            val hashTable = "0123456789ABCDEF"
            // Each byte becomes two digits, high nibble first. For example, byte -93 (0xA3) masks
            // to 163; 163 ushr 4 = 10 gives 'A', and 163 and 0xF = 3 gives '3'.
            tempFile[x * 2] = hashTable[((hashCode.toInt() and 0xFF) ushr 4)]
            tempFile[x * 2 + 1] = hashTable[(hashCode.toInt() and 0xF)]
        }
        return String(tempFile)
    }
}
