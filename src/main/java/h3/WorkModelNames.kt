package h3

// WorkManager's Room entities and DAOs under the names the copied insert steps
// (app.tasks.ActionFunction kinds 2-5, 8, 9) give them.

/** A Room insert adapter, as the upsert step casts it. */
typealias c_2 = androidx.room.EntityInsertAdapter<Any?>
