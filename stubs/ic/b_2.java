// Stands in for the Open Measurement (OMID) SDK's attestation registry, not served: it holds the
// attestation mechanisms the SDK registered; this stand-in registers none.
package ic;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final Map<String, Object> c = new HashMap<>();

    private b_2() {
    }

    /** Loads the registered mechanisms for context. */
    public static void a(Context context) {
    }
}
