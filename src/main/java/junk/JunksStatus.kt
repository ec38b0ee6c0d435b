package junk

import app.cleaner.model.Junk

/** Which junk files the cleaner state holds as chosen by the user. */
sealed interface JunksStatus {
    val files: List<Junk>
}

/** Nothing chosen yet. */
class DefaultJunksStatus : JunksStatus {
    override val files: List<Junk> get() = emptyList()
}

/** The files the user chose to clean, as they stood when the clean finished. */
data class SelectedJunkFiles(override val files: List<Junk>) : JunksStatus
