// Stands in for Firebase A/B Testing's registrar, not served: this build has no A/B testing component,
// so its factory makes none.
package com.google.firebase.abt.component;

import be.i;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(i container) {
        return null;
    }
}
