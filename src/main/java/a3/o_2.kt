package a3

/** The name the copied DAO code gives Room's upsert adapter (an insert that falls back to an update). */
typealias o_2 = androidx.room.EntityUpsertAdapter<*>
