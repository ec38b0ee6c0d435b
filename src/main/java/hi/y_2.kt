package hi

/** kotlinx.serialization's enum serializer as the copied descriptor builder reads it: [a] holds the enum's values in declaration order. */
class y_2(@JvmField val a: Array<out Enum<*>>)
