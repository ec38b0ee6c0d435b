// Stand-in for the Mintegral SDK (com.mbridge), which Maven Central does not serve: its metrics filter,
// which has no metrics set up here, so it reports no event.
package com.mbridge.msdk.config.component.common.metrics;

import com.mbridge.msdk.tracker.e_2;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(e_2 event) {
        return false;
    }
}
