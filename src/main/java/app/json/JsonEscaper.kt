package app.json

abstract class JsonEscaper {
    companion object {
        // Escape sequence for each character that must be escaped in a JSON string, indexed by char code
        val ESCAPES: Array<String?> = arrayOfNulls<String>(93).also {
            for (i in 0 until 32) {
                it[i] = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
            }
            it[34] = "\\\""
            it[92] = "\\\\"
            it[9] = "\\t"
            it[8] = "\\b"
            it[10] = "\\n"
            it[13] = "\\r"
            it[12] = "\\f"
        }

        // 1 for control characters written as a unicode escape, otherwise the character written after the backslash
        val ESCAPE_FLAGS: ByteArray = ByteArray(93).also {
            for (i in 0 until 32) {
                it[i] = 1
            }
            it[34] = 34
            it[92] = 92
            it[9] = 116
            it[8] = 98
            it[10] = 110
            it[13] = 114
            it[12] = 102
        }

        // Lowercase hex digit for the low four bits of i
        fun hexDigit(i: Int): Char {
            // 48 is '0' and 87 + 10 is 'a', so 11 gives 'b'.
            val digit = i and 0xf
            return if (digit < 10) {
                (digit + 48).toChar()
            } else {
                (digit + 87).toChar()
            }
        }

        /**
         * Characters at code 93 or above, including all non-ASCII, are copied unchanged. Unescaped
         * runs are appended as slices between escapes.
         */
        fun appendEscaped(builder: StringBuilder, value: String) {
            builder.append('"')
            var last = 0
            val len = value.length
            for (i in 0 until len) {
                val ch = value[i]
                if (ch.code >= ESCAPES.size) {
                    continue
                }
                val escape = ESCAPES[ch.code] ?: continue
                builder.append(value, last, i)
                builder.append(escape)
                last = i + 1
            }
            // last stays 0 only when nothing was escaped, so the whole string is appended at once.
            if (last != 0) {
                builder.append(value, last, value.length)
            } else {
                builder.append(value)
            }
            builder.append('"')
        }
    }
}
