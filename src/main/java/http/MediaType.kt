package http

import java.util.regex.Pattern

/**
 * An HTTP media type such as "text/plain; charset=utf-8", with its parameters as alternating
 * names and values (d_2's parser builds it; OkHttp MediaType pattern).
 */
class MediaType(val mediaType: String, val parameterNamesAndValues: Array<String>) {

    /** The value of parameter [name], matched ignoring case. */
    fun parameter(name: String): String? {
        for (i in parameterNamesAndValues.indices step 2) {
            if (parameterNamesAndValues[i].equals(name, ignoreCase = true)) return parameterNamesAndValues[i + 1]
        }
        return null
    }

    override fun toString(): String = mediaType

    override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val TYPE_SUBTYPE_PATTERN: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val PARAMETER_PATTERN: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
