package d3

/** A posted action ActionRunnable (kind 3) invokes. */
fun interface d_2 {
    fun invoke()
}
