package runnables

import screens.ScreenController

/** Posts one step to a ScreenController. */
class ScreenRunnable(@JvmField val controller: ScreenController, @JvmField val step: Int) : Runnable {
    override fun run() {
        controller.onStep(step)
    }
}
