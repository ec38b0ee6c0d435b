/*
 * Returns the serializer held in the static SerializerHolder.instance field.
 */
package app.serial2;

import app.serialization.Serializer;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return SerializerHolder.instance;
    }
}
