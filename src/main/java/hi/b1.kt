package hi

/**
 * A descriptor built element by element (kotlinx.serialization's plugin-generated descriptor):
 * [k] adds the next element's name and whether it is optional.
 */
open class b1(@JvmField val serialName: String, @JvmField val elementsCount: Int) {
    @JvmField val names = ArrayList<String>(elementsCount)
    @JvmField val optional = ArrayList<Boolean>(elementsCount)

    fun k(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }
}
