package media

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * The phone's MediaStore for the cleaner tests: the files put in [files] under their kind
 * ("images", "video", "audio", "file", as in the content uri) while they exist on disk.
 */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "_data")
        return MatrixCursor(columns).apply {
            files[uri.pathSegments[1]].orEmpty().filter { it.exists() }.forEach { f ->
                addRow(columns.map {
                    when (it) {
                        "_id" -> ids.getOrPut(f.path) { ids.size + 1L }
                        "_data" -> f.path
                        "_display_name" -> f.name
                        "_size" -> f.length()
                        "date_added" -> f.lastModified() / 1000
                        else -> null
                    }
                })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val files = HashMap<String, List<File>>()
        private val ids = HashMap<String, Long>()

        /** Grants all-files access, lays out [names] under shared storage's [folder] and lists them under [kind]. */
        fun setUp(kind: String, folder: String, vararg names: Pair<String, String>): List<File> {
            ShadowEnvironment.addExternalDir("sdcard")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
            val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
            return names.map { (name, text) -> File(dir, name).apply { writeText(text) } }.also { files[kind] = it }
        }

        /** Lets the screen's main-thread and IO work run for about [seconds]. */
        fun settle(seconds: Int = 8) = repeat(seconds * 4) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }
}
