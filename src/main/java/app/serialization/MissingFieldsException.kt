package app.serialization

/**
 * Serialization error that carries the names of the missing properties in [missingFields].
 */
public class MissingFieldsException : SerializationException {
    public val missingFields: List<String>

    /**
     * The cause, when given, must itself be a MissingFieldsException.
     */
    public constructor(missingFields: List<String>, message: String?, cause: MissingFieldsException?) : super(message, cause) {
        this.missingFields = missingFields
    }
}
