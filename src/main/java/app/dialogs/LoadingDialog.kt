package app.dialogs

import app.misc.TaggedHolder

/** The media-vault progress dialog (TaggedHolder(activity), layout dialog_media_vault_progress). */
object LoadingDialog {
    /** Counts the dialog's current number up or down to [progress]. */
    @JvmStatic
    fun updateProgress(dialog: TaggedHolder, progress: Int) = TaggedHolder.animateCountTo(dialog, progress)
}
