// Stand-in for Firebase's transport registrar (com.google.firebase.datatransport), not served: its
// component factories build the event transport, which this build does not have, so they
// answer null.
package com.google.firebase.datatransport;

import be.i;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(i container) {
        return null;
    }

    public static Object b(i container) {
        return null;
    }

    public static Object c(i container) {
        return null;
    }
}
