/*
 * Splits an input into the index ranges that lie between the matches of a DelimitedSequence,
 * asking its getNextMatch for one match at a time. hasNext and next share a small state machine.
 * Whichever of them runs first does the pending search lazily, and the result waits in nextRange
 * until next hands it out. position and nextSearchIndex carry the scan forward between calls.
 */
package app.text

import app.sequence.DelimitedSequence

class DelimitedRangeIterator(private val input: DelimitedSequence) : Iterator<IntRange> {
    // -1: need to search for next range, 0: Done, 1: ready with nextRange
    private var state  = -1
    private var nextRange: IntRange? = null
    private var position: Int = 0.coerceIn(0, input.input.length)
    private var nextSearchIndex: Int = position

    /**
     * Leaves state at 1 with a range, or at 0 once nextSearchIndex is -1. Example: with a match of
     * length 1 at index 1 of "a,b", the first call yields 0..0 and moves position to 2; if no
     * match follows, the next call yields 2..2.
     */
    private fun computeNextRange() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }
        // Reached when a zero-length match at the end has pushed nextSearchIndex past the length,
        // so the tail range is taken without searching and can be empty, such as 3..2.
        if (nextSearchIndex > input.input.length) {
            nextRange = position..input.input.lastIndex
            nextSearchIndex = -1 // indicates done
            state = 1
            return
        }
        val match = input.getNextMatch(input.input, nextSearchIndex)
        if (match == null) {
            nextRange = position..input.input.lastIndex
            nextSearchIndex = -1 // indicates done
            state = 1
        } else {
            val (index, length) = match
            nextRange = position.until(index)
            position = index + length
            // Next search start is moved forward
            // By the length of the encountered match or by 1 if zero-length match
            nextSearchIndex = position + if (length == 0) 1 else 0
            state = 1
        }
    }


    override fun hasNext(): Boolean {
        if (state == -1)
            computeNextRange()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNextRange()
        if (state == 0)
            throw NoSuchElementException()
        // Clearing the held range and resetting state makes the following call search again.
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
