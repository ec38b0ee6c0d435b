package app.driver

/** A database connection of the SQLite driver API (androidx.sqlite). */
typealias DriverConnection = androidx.sqlite.SQLiteConnection
