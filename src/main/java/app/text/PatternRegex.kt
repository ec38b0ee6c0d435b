/*
 * Wraps a compiled java.util.regex Pattern to test whole-string matches and to delete every match
 * from a string.
 */
package app.text

import java.io.Serializable
import java.util.regex.Pattern

class PatternRegex(regex: String) : Serializable {
    val pattern: Pattern = Pattern.compile(regex)

    fun matches(input: String): Boolean =
        pattern.matcher(input).matches()

    fun removeMatches(input: String): String =
        pattern.matcher(input).replaceAll("")

    override fun toString(): String = pattern.toString()
}
