// Stands in for a bundled library's value supplier (not served).
package a5;

public interface j {
    Object get();
}
