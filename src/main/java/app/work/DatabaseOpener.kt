package app.work

/** Opens a database by name; ":memory:" opens one with no file. */
fun interface DatabaseOpener {
    fun open(name: String): Any?
}
