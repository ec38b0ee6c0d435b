package app.sessions

/** The store of the current session record; [generator] makes a new session when none can be read. */
class SessionStore(@JvmField val generator: SessionGenerator)
