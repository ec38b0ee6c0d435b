/*
 * Yields the lines of a character sequence without their breaks, where \n, \r and \r\n each end a
 * line. Each hasNext scans only as far as the next break. state, matchStart and matchLength hand
 * the found break from hasNext to next, and next moves currentIndex past it.
 */
package app.text

class LineIterator(private val string: CharSequence) : Iterator<String> {
    // 0 -> not ready, 1 -> has next, 2 -> done
    private var state = 0
    private var currentIndex: Int = 0
    private var matchLength: Int = 0
    private var matchStart: Int = 0


    override fun hasNext(): Boolean {
        if (state == 0) {
            // A negative matchLength means the previous line ran to the end of the text with no
            // break, so iteration stops. Example: "a\n" yields "a" and then "", and an empty text
            // yields one empty line.
            if (matchLength < 0) {
                state = 2
                return false
            }

            var startIndex = currentIndex
            val length = string.length
            var foundMatchLength = -1

            for (i in startIndex..length - 1) {
                val char = string[i]
                if (char == '\n' || char == '\r') {
                    foundMatchLength = 1
                    // A \r directly followed by \n counts as a single two-char break.
                    if (char == '\r') {
                        val nextIndex = i + 1
                        if (nextIndex < length && string[nextIndex] == '\n') {
                            foundMatchLength = 2
                        }
                    }
                    startIndex = i
                    break
                }
            }

            if (foundMatchLength == -1) {
                startIndex = length
            }
            state = 1
            matchLength = foundMatchLength
            matchStart = startIndex
        }
        return state == 1
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val start = currentIndex
        val end = matchStart
        currentIndex = end + matchLength
        return string.subSequence(start, end).toString()
    }
}
