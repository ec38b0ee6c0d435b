package app.vault2

import app.billing.SelectedMediaStore
import app.media.vault.VaultStateUpdater
import kotlinx.coroutines.delay

class VaultRefreshCoroutine(
    private val kind: Int, private val fragment: VaultVideoFragment
) {
    suspend fun run() {
        when(kind) {
            1 -> {
                // Kind 1 waits 2 s and other kinds except 0 wait 1 s before refreshing.
                delay(2000L)
                refreshList()
            }

            0 ->{
                // collect suspends for as long as the flow keeps emitting, so kind 0 never reaches
                // a refresh.
                fragment.viewModel.stateCopy.collect(VaultStateUpdater(fragment,6))
            }

            else -> {
                delay(1000L)
                refreshList()
            }
        }
    }

    /**
     * The dialog is dismissed first, then the selection is emptied (as the photo grid's reset
     * does) and the empty state updates before the new search.
     */
    private fun refreshList() {
        fragment.progressDialog.dismiss()
        SelectedMediaStore.clear()
        fragment.updateEmptyState()
        fragment.viewModel.search(fragment.mediaType.toString())
        fragment.adapter?.notifyDataSetChanged()
    }
}
