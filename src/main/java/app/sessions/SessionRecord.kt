package app.sessions

import session.SessionDetails

/** The stored session: the session itself, when the app went to the background, and per-process data. */
data class SessionRecord(
    val session: SessionDetails,
    val backgroundTime: Long?,
    val processData: Map<String, Any?>?
)
