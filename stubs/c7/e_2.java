// Stand-in for a bundled SDK's value transform (not served).
package c7;

public interface e_2 {
    Object apply(Object value);
}
