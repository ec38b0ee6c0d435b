// Stands in for a bundled SDK's one-argument function (not served).
package e;

public interface b_2 {
    Object apply(Object value);
}
