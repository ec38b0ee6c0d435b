package store

// The datastore state machine's names in CacheDelegate: the same states as app.media.vault's.

typealias State = app.media.vault.StoreState
typealias DataState = app.media.vault.DataState
typealias ReadErrorState = app.media.vault.ErrorState
typealias FinalState = app.media.vault.FinalState

/** The one not-read-yet state a fresh store starts in. */
@JvmField
val UninitializedState: State = app.media.vault.UnreadState()
