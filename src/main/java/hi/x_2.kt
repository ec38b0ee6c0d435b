package hi

/** An enum's descriptor: one element per enum value. */
class x_2(serialName: String, elementsCount: Int) : b1(serialName, elementsCount)
