package app.db

/** An open SQLite database. */
typealias Database = android.database.sqlite.SQLiteDatabase
