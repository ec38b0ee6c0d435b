package enums

/** The constants of an enum kept as 1-based ints (see [EnumOrdinals]): values(n) gives 1..n. */
object EnumValues {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
