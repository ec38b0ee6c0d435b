package database

import app.work.DatabaseOpener

/** A database name together with the opener that opens it. */
class NamedDatabase(@JvmField val opener: DatabaseOpener, @JvmField val name: String)
