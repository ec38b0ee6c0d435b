// Stands in for the cloud scan SDK's client (cloudscan.CloudScanClient), whose SDK and servers
// can't be had: instead of asking a server it digests the app's APK or the file (MD5 and SHA-256)
// and looks both up in the signature list shipped as a raw resource. Nothing is sent anywhere.
package cloudscan

import android.content.Context
import com.torteren.antivirus.clean.aztac.R
import java.io.File
import java.security.MessageDigest
import trustlook.AppInfo

class CloudScanClient {
    var context: Context? = null
    var status = 0
    var running = false
    var counter = 0
    var pending: MutableList<AppInfo>? = null

    /** Digests the file at [path]; a digest on the signature list names the threat. */
    fun scan(packageName: String, path: String): AppInfo {
        val info = AppInfo(packageName, path)
        val file = File(path)
        if (!file.isFile || !file.canRead()) return info
        info.md5 = digest(file, "MD5")
        info.sha256 = digest(file, "SHA-256")
        val known = signatures(context!!)
        info.virusName = known[info.md5] ?: known[info.sha256]
        return info
    }

    private fun digest(file: File, algorithm: String): String {
        val md = MessageDigest.getInstance(algorithm)
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                md.update(buffer, 0, n)
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        @Volatile
        private var list: Map<String, String>? = null

        /** Lines of "digest name"; # starts a comment. */
        private fun signatures(context: Context): Map<String, String> = list ?: synchronized(this) {
            list ?: context.resources.openRawResource(R.raw.h9_scan_signatures).bufferedReader().useLines { lines ->
                lines.map { it.trim() }
                    .filter { it.isNotEmpty() && !it.startsWith("#") }
                    .associate { it.substringBefore(' ').lowercase() to it.substringAfter(' ').trim() }
            }.also { list = it }
        }
    }
}
