package app.sqlite

typealias Connection = androidx.sqlite.SQLiteConnection
