package app.tasks

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// androidx.sqlite's connection and statement members under the names the copied Room DAO code
// in this package calls them by.
internal fun SQLiteConnection.O(sql: String): SQLiteStatement = prepare(sql)
internal fun SQLiteStatement.c(index: Int, value: Int) = bindLong(index, value.toLong())
internal fun SQLiteStatement.z(index: Int, value: String) = bindText(index, value)
internal fun SQLiteStatement.d(index: Int, value: ByteArray) = bindBlob(index, value)
internal fun SQLiteStatement.M(): Boolean = step()
