// Stand-in for the Vungle (Liftoff) SDK, which Maven Central does not serve: opens object streams for
// its cached files.
package com.vungle.ads.internal.util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public interface h_2 {
    ObjectInputStream provideObjectInputStream(InputStream input);
}
