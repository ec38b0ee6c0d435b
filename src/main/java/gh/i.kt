// Stands in for kotlin.io's file helpers under the obfuscated name the copied code calls.
package gh

import java.io.File

object i {
    /** The file name without its last extension. */
    @JvmStatic
    fun C(file: File): String = file.nameWithoutExtension
}
