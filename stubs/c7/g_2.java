// Stand-in for a bundled SDK's failure callback (not served).
package c7;

public interface g_2 {
    void b(Exception error);
}
