// Stands in for a bundled SDK's result callback (not served).
package m7;

public interface g_2 {
    void b(Object result);
}
