package sqliteapi

/** Opens a database on first use. */
interface DatabaseOpenHelper {
    val databaseName: String?
}
