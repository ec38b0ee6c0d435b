package g2

/** String helpers of the inlined templates. */
object g_2 {
    @JvmStatic
    fun i(first: String, second: String, third: String): String = first + second + third
}
