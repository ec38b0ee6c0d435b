// Stand-in for a bundled ad SDK's one-argument function interface (not served).
package q;

public interface a_2 {
    Object a(Object value);
}
