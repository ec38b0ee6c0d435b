package messaging

/** Produces a result for a task; may throw. */
fun interface ResultProducer {
    fun produce(): Any?
}
