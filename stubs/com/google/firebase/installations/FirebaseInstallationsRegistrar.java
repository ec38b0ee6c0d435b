// Stands in for Firebase Installations' registrar, not served: this build has no installations service,
// so its factory makes none.
package com.google.firebase.installations;

import be.i;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(i container) {
        return null;
    }
}
