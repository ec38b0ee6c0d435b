package enums

/** Enum constants kept as 1-based ints: the ordinal is the value less one. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    @JvmStatic
    fun ordinalOf(value: Int): Int = ordinal(value)
}
