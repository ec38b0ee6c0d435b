package measurement

/** Maps a device category's ordinal to its case: 1 television, 2 mobile, 3 other. */
object CategorySwitch {
    @JvmField val mapping = intArrayOf(1, 2, 3)
}
