package h3

// WorkManager's Room entities and DAOs under the names the copied insert steps
// (app.tasks.ActionFunction kinds 2-5, 8, 9) give them.

typealias a_2 = androidx.work.impl.model.Dependency
typealias d_2 = androidx.work.impl.model.DependencyDao_Impl
typealias e_2 = androidx.work.impl.model.Preference
typealias f_2 = androidx.work.impl.model.PreferenceDao_Impl
typealias h_2 = androidx.work.impl.model.SystemIdInfo
typealias j = androidx.work.impl.model.SystemIdInfoDao_Impl
typealias n_2 = androidx.work.impl.model.WorkName
typealias o_2 = androidx.work.impl.model.WorkNameDao_Impl
typealias t_2 = androidx.work.impl.model.WorkSpecDao_Impl
typealias u_2 = androidx.work.impl.model.WorkTag
typealias v_2 = androidx.work.impl.model.WorkTagDao_Impl

/** A Room insert adapter, as the upsert step casts it. */
typealias c_2 = androidx.room.EntityInsertAdapter<Any?>
