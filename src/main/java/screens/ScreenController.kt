package screens

/** A screen that goes on to a numbered step once an ad has closed. */
interface ScreenController {
    fun onStep(step: Int)
}
