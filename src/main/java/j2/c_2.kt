package j2

/** The name the Room DAO copies give androidx.sqlite's prepared statement. */
typealias c_2 = androidx.sqlite.SQLiteStatement
