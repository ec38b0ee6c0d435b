// Stand-in for Firebase Crashlytics' filter of app-exception marker files (not served).
package reports

import java.io.File
import java.io.FilenameFilter

class CrashFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.startsWith(".ae")
}
