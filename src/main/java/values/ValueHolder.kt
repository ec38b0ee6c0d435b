package values

/** Holds one value. */
class ValueHolder(@JvmField var value: Any?)
