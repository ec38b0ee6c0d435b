// Stands in for the Open Measurement (OMID) SDK's attestor factory, not served: no mechanism is
// available, so no attestor is made.
package h3;

import android.content.Context;

import u3.d_2;

public class g_2 {
    /** Attests through this mechanism and reports to callback. */
    public void a(d_2 callback) {
    }

    /** The attestor of mechanism, or null when the SDK has none. */
    public static g_2 c(Context context, String mechanism) {
        return null;
    }
}
