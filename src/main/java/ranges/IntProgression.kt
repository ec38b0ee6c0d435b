package ranges

/** Ints from [first] to [last] by [step] (Kotlin ranges pattern, as the inlined helpers build them). */
open class IntProgression(val first: Int, val last: Int, val step: Int) : Iterable<Int> {
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): Iterator<Int> = object : Iterator<Int> {
        private var next = first
        private var hasNext = !isEmpty()
        override fun hasNext() = hasNext
        override fun next(): Int {
            if (!hasNext) throw NoSuchElementException()
            val value = next
            if (value == last || (step > 0 && last - value < step) || (step < 0 && last - value > step)) {
                hasNext = false
            } else {
                next += step
            }
            return value
        }
    }

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}

/** Ints from [first] to [last] inclusive; step 1 prints as "first..last". */
class IntRange(first: Int, last: Int, step: Int) : IntProgression(first, last, step) {
    override fun toString(): String = if (step == 1) "$first..$last" else super.toString()

    companion object {
        @JvmField
        val EMPTY = IntRange(1, 0, 1)
    }
}
