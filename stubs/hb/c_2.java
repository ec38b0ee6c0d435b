// Stands in for Firebase's global library-version registrar (not served), which the chip code also uses as a
// holder of its group ([b]): the process-wide registrar is kept in [c].
package hb;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static volatile c_2 c;

    public final Object b;
    public final int kind;
    public final Set<a_2> versions = new HashSet<>();

    public c_2(int kind) {
        this(null, kind);
    }

    public c_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
