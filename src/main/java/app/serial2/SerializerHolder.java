/*
 * Serialization and deserialization both delegate to kotlinx's JsonObject serializer on each call,
 * while the descriptor comes from JsonObjectDescriptor. The private constructor leaves instance as
 * the only object.
 */
package app.serial2;

import app.serial.JsonObjectDescriptor;
import app.serialization.Serializer;
import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * The one serializer of JSON objects (kotlinx's JsonObject serializer), described by
 * {@link JsonObjectDescriptor}.
 */
public final class SerializerHolder implements Serializer {
    public static final SerializerHolder instance = new SerializerHolder();

    private SerializerHolder() {
    }

    @Override
    public void serialize(Encoder e, Object value) {
        // The cast throws ClassCastException when value is not a JsonObject.
        JsonObject.Companion.serializer().serialize(e, (JsonObject) value);
    }

    @Override
    public Object deserialize(Decoder d) {
        return JsonObject.Companion.serializer().deserialize(d);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return JsonObjectDescriptor.INSTANCE;
    }
}
