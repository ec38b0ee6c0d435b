package app.coroutines

/** What to do with one observed table's triggers: nothing, start tracking or stop tracking. */
enum class StepKind {
    NO_OP,
    ADD,
    REMOVE
}
