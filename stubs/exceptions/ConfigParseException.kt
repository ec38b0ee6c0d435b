// Stand-in for Firebase Remote Config's client exception (not served).
package exceptions

class ConfigParseException(message: String, cause: Throwable?) : Exception(message, cause)
