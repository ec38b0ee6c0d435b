package app.vault

import app.media.vault.VaultStateUpdater
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity

// Collects the trash state for as long as the calling coroutine is active; never returns normally.
suspend fun VaultTrashActivity.collectTrashState() {
    // Each emitted state goes to VaultStateUpdater with mode 1.
    trashViewModel.state.collect(VaultStateUpdater(this, 1))
}
