package app.sequence

import app.text.DelimitedRangeIterator

/**
 * The ranges of [input] between the delimiters that [getNextMatch] finds: it answers the index and
 * length of the next delimiter at or after the given index, or null when there is none.
 */
class DelimitedSequence(
    val input: CharSequence,
    val getNextMatch: CharSequence.(Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangeIterator(this)
}
