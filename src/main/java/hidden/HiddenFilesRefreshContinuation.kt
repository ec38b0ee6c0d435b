package hidden

import androidx.room.util.performSuspending
import database.BatchQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HiddenFilesRefreshContinuation(
    I: Int,
    musicFiles: HiddenVault,
    resumeWithValue: () -> Unit
) {
    when (I) {
        0 -> {
            // An empty list skips both the write and the IO step, calling resumeWithValue
            // directly.
            if (musicFiles.audios.isEmpty()) {
                resumeWithValue()
                return
            }

            // Audios are written in chunks of at most 999, each in its own transaction.
            musicFiles.processInBatches(
                musicFiles.database,
                musicFiles.audios
            )

            withContext(Dispatchers.IO, ClearListLambda(musicFiles, resumeWithValue, null, 0) as suspend CoroutineScope.() -> Unit)
        }
        else -> {

            if (musicFiles.photos.isEmpty()) {
                resumeWithValue()
                return
            }
            // Written in a single transaction, without batching
            performSuspending(
                musicFiles.database.db,
                false,
                true,
                BatchQuery(musicFiles.database, musicFiles.photos, 2)
            )

            withContext(Dispatchers.IO, ClearListLambda(musicFiles, resumeWithValue, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
}
