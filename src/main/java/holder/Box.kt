package holder

/** A mutable cell holding one value. */
class Box(@JvmField var content: Any?)
