// Stands in for Firebase Sessions' registrar, not served: this build has no sessions service, so its
// factories make none.
package com.google.firebase.sessions;

import be.i;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(i container) {
        return null;
    }

    public static Object b(i container) {
        return null;
    }
}
