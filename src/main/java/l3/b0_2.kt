package l3

/** A posted action ActionRunnable (kind 5) calls. */
fun interface b0_2 {
    fun c()
}
