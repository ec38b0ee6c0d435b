package action

/** Runs the action it was built for. */
fun interface ActionHandler {
    fun runAction()
}
