/*
 * Runs one of two duplicate-file scans on the IO dispatcher over a snapshot of the given items,
 * picking the repository by action, and signals completion through done.
 */
package app.gallery

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.FileRepository

suspend fun duplicateScanCoroutine(
    action: Int,
    items: ArrayList<Any>,
    viewModel: MediaListViewModel,
    done: () -> Unit
) {
    when (action) {

        0 -> {

            // ArrayList(items) copies the list, so later changes to items do not reach the scan.
            val copy = ArrayList(items)

            val repository = viewModel.repoD.dataSource as FileRepository

            withContext(Dispatchers.IO) {
                // done runs only when the repository invokes this lambda, on whatever thread it
                // does so.
                repository.scanDuplicates(copy) { done() }
            }
        }

        else -> {

            try {

                val copy = ArrayList(items)

                val repository = viewModel.repoB.dataSource

                withContext(Dispatchers.IO) {
                    // Values handed to SelectionCallback with action 0 are cast to Int and passed
                    // to the view model's liveData.f.
                    repository.scanDuplicatesx(
                        copy,
                        SelectionCallback(
                            viewModel,
                            0
                        )
                    )
                }

                // done is called on Main after a finished scan. After a cancel, withContext throws
                // again in the cancelled coroutine, so done does not run.
                withContext(Dispatchers.Main) {

                    done()

                }

            } catch (e: CancellationException) {
                println("Coroutine cancelled: ${e.message}")

                withContext(Dispatchers.Main) {
                    done()
                }
            }
        }
    }
}
