package j2

/** The name the Room DAO copies give androidx.sqlite's connection (prepare is called O there). */
typealias a_2 = androidx.sqlite.SQLiteConnection
