// Stand-in for a protobuf message class of the Firebase SDKs (not served): a message that can be
// serialized.
package gb;

public abstract class d0_2 {
    public abstract byte[] toByteArray();
}
