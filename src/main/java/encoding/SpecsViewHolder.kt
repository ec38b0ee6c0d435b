package encoding

/** Named options passed along with an image encode or decode. */
class SpecsViewHolder {
    private val values = HashMap<String, Any?>()

    operator fun get(name: String): Any? = values[name]

    operator fun set(name: String, value: Any?) {
        values[name] = value
    }
}
