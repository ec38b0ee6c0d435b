// Stands in for Firebase's user-agent publisher (not served): the library versions registered in the
// container and in the global registrar, joined as "name/version" pairs.
package hb;

import java.util.Set;

public class b_2 {
    public final Set<?> libraries;
    public final c_2 registrar;

    public b_2(Set<?> libraries, c_2 registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }

    public String a() {
        StringBuilder out = new StringBuilder();
        for (Object entry : libraries) {
            if (entry instanceof a_2) {
                if (out.length() > 0) out.append(' ');
                out.append(((a_2) entry).name).append('/').append(((a_2) entry).version);
            }
        }
        for (a_2 entry : registrar.versions) {
            if (out.length() > 0) out.append(' ');
            out.append(entry.name).append('/').append(entry.version);
        }
        return out.toString();
    }
}
