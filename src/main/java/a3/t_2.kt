package a3

/** A posted action ActionRunnable (kinds 17, 19, 24) invokes. */
fun interface t_2 {
    fun invoke()
}
