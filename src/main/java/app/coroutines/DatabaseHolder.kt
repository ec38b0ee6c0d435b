package app.coroutines

import app.db.Database

/** Holds the database once it has been opened. */
class DatabaseHolder {
    lateinit var database: Database
}
