// Stands in for Firebase components (com.google.firebase.components), not served: the container a
// component factory reads its dependencies from.
package be;

import java.util.Set;

import m9.q_2;

public interface i {
    /** Every registered instance of the qualified type. */
    Set<?> b(q_2 type);
}
