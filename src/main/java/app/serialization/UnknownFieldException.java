/*
 * Serialization error for an unrecognized field, built either from a message or from an index
 * combined with a fixed prefix.
 */
package app.serialization;

import strings.HashCombiner;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(HashCombiner.combine(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
