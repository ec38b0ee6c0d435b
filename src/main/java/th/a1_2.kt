package th

/** Receives one value (ActionRunnable kind 25 passes null). */
fun interface a1_2 {
    fun a(value: Any?)
}
