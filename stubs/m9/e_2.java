// Stand-in for Firebase components (com.google.firebase.components), not served: a component factory.
package m9;

import be.i;

public interface e_2 {
    Object a(i container);
}
