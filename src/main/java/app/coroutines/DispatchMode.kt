package app.coroutines

/** How a transaction takes its lock when it begins (SQLite's BEGIN DEFERRED/IMMEDIATE/EXCLUSIVE). */
enum class DispatchMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
