// Stands in for a Firebase SDK's deferred-component callback (not served).
package ma;

public interface a_2 {
    void c(b_2 holder);
}
