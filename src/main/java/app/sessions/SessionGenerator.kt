package app.sessions

import session.SessionDetails
import java.util.UUID

/** Makes the ids of app sessions. */
class SessionGenerator {
    /** A new session with a fresh random id (32 hex digits); [current] is the session it follows, if any. */
    fun newSession(current: SessionDetails?): SessionDetails =
        SessionDetails(UUID.randomUUID().toString().replace("-", "").lowercase())
}
