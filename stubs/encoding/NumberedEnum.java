// Stands in for Firebase encoders' ProtoEnum (com.google.firebase.encoders.proto), which is not
// served: an enum constant that is written as its proto number.
package encoding;

public interface NumberedEnum {
    int getNumber();
}
