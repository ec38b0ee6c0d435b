// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: its logger.
package com.applovin.impl.sdk;

import android.util.Log;

public class p_2 {
    /** Logs message under tag. */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
