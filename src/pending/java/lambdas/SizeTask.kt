package lambdas

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Works out the junk size of a scan state: the byte count, the number text and the unit text
 * (e.g. 1536 bytes gives "1.5" and "KB").
 */
class SizeTask(
    private val state: JunkLoadingState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val bytes = state.fileSize
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024.0 && unit < units.size - 1) {
            value /= 1024.0
            unit++
        }
        return Triple(bytes, String.format(Locale.US, "%.1f", value), units[unit])
    }
}
