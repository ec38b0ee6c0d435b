// Stands in for the collection helpers (kotlin.collections) under the obfuscated name the copied
// code calls: both copy an iterable into a new list.
package wg

object l_2 {
    @JvmStatic
    fun <T> N(items: Iterable<T>): ArrayList<T> = ArrayList(items.toList())

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> Y(items: Iterable<*>): List<T> = items.toList() as List<T>
}
