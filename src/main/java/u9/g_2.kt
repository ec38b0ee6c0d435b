package u9

import org.json.JSONObject
import java.io.File

/** Stores crash-report metadata as JSON files in [dir], one keys file per session. */
class g_2(@JvmField val dir: File) {
    /** Writes the session's keys, to its internal-keys file when [internal] is set. */
    fun h(sessionId: String, keys: Map<*, *>?, internal: Boolean) {
        val file = File(dir, sessionId + if (internal) "internal-keys" else "keys")
        try {
            val json = JSONObject()
            keys?.forEach { (k, v) -> json.put(k.toString(), v) }
            file.writeText(json.toString())
        } catch (e: Exception) {
            file.delete()
        }
    }
}
