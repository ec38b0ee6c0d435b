// Stands in for kotlinx.coroutines.Dispatchers under the obfuscated name the copied code reads:
// c is the IO dispatcher the media queries and vault moves run on.
package ai

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
