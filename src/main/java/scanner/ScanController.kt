package scanner

/** A scan whose state can be refreshed on request (the target of ActionCallback's onAction). */
abstract class ScanController {
    abstract fun refresh()

    companion object {
        @JvmStatic
        fun refreshState(controller: ScanController) {
            controller.refresh()
        }
    }
}
