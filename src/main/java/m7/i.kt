package m7

/** An executor that runs a posted Runnable. */
fun interface i {
    fun s(command: Runnable)
}
