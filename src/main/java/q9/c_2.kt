// Stands in for OneTimeWorkRequest.Builder under the obfuscated name the vault hide code calls:
// d holds the tags, h() builds the real request with them.
package q9

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

class c_2(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val d: MutableSet<String> = LinkedHashSet()

    fun h(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        d.forEach { builder.addTag(it) }
        return builder.build()
    }
}
