/*
 * Runs the given onResult callback on Dispatchers.IO and suspends until it returns.
 */
package app.deviceinfo

import hidden.HiddenVault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JunkUseCase(
    val repository: HiddenVault,
) {
    suspend fun fetchJunk(
        onResult: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            onResult()
        }
    }
}
