package unboxed

/** The ordinal of an enum constant kept as a 1-based int (see enums.EnumOrdinals). */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = enums.EnumOrdinals.ordinal(value)
}
