// Stands in for WorkManager under the obfuscated name the vault hide/unhide code calls: J = getInstance,
// o = enqueue, H = cancelAllWork, each forwarding to the real WorkManager.
package app.work

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkRequest

class d0_2(private val manager: WorkManager) {
    fun o(request: WorkRequest) = manager.enqueue(request)

    fun H() = manager.cancelAllWork()

    companion object {
        @JvmStatic
        fun J(context: Context): d0_2 = d0_2(WorkManager.getInstance(context))
    }
}
