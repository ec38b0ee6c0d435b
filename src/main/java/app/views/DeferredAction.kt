package app.views

/** An action run later, when an observed value arrives. */
fun interface DeferredAction {
    fun invoke()
}
