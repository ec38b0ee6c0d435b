/*
 * Contract that pairs encoding and decoding of a value with the descriptor of its serialized form.
 */
package app.serialization;

import descriptors.SerialDescriptor;

import encoding.Decoder;
import encoding.Encoder;

public interface Serializer {
    void serialize(Encoder e, Object value);
    Object deserialize(Decoder d);
    SerialDescriptor getDescriptor();
}
