// Stand-in for the Vungle (Liftoff) SDK, which Maven Central does not serve: its object-stream helper.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class i {
    private i() {
    }

    /** An object stream over input, or null when input is not one. */
    public static ObjectInputStream a(InputStream input) {
        try {
            return new ObjectInputStream(input);
        } catch (IOException e) {
            return null;
        }
    }
}
