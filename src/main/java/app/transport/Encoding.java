/*
 * Value type wrapping a non-null encoding name; equality, hashing and the text form depend only on
 * that name.
 */
package app.transport;

import app.fragment.effects.FragmentUtils;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode call methods on name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Encoding encoding;
        if (obj instanceof Encoding) {
            encoding = (Encoding) obj;
        } else {
            return false;
        }
        String str = encoding.name;
        // Instances of other types, and null, fall to the false branch above.
        return this.name.equals(str);
    }

    @Override
    public final int hashCode() {
        // Hash comes from the name alone, so equal names always give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return FragmentUtils.appendTwo(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
