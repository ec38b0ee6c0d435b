// Stand-in for the Mintegral SDK (com.mbridge), which Maven Central does not serve: its log component,
// which has no reporting set up here, so it reports no event.
package com.mbridge.msdk.config.component.log;

import com.mbridge.msdk.tracker.e_2;

public final class LogCpt {
    private LogCpt() {
    }

    public static boolean g(e_2 event) {
        return false;
    }
}
