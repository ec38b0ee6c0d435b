/*
 * Runs one suspend task for VaultMediaFragment chosen by kind: 0 collects stateCopy into a
 * VaultStateUpdater, and other kinds wait, then refresh.
 */
package app.vault2

import app.media.vault.VaultStateUpdater
import kotlinx.coroutines.delay

class VaultCoroutine(
    val fragment: VaultMediaFragment,
    val kind: Int
) {

    suspend fun run() {
        when (kind) {
            0 -> fragment.viewModel.stateCopy.collect(VaultStateUpdater(fragment, 5))
            1 -> {
                delay(2000L)
                dismissAndRefresh()
            }
            else -> {
                delay(1000L)
                dismissAndRefresh()
            }
        }
    }

    private fun dismissAndRefresh() {
        val progress = fragment.progressDialog
        // Throws unless a progress dialog was stored earlier, as VaultClickListener does.
        progress!!.dismiss()
        VaultMediaFragment.resetSelection(fragment)
        fragment.viewModel.search(fragment.mediaType.toString())
        fragment.adapter?.notifyDataSetChanged()
    }
}
