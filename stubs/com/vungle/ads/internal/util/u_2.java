// Stand-in for the Vungle (Liftoff) SDK's thread helper (Maven Central does not serve the SDK):
// runs a block on the main thread.
package com.vungle.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class u_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private u_2() {
    }

    /** Posts the block to the main thread, so it runs later even when called there. */
    public static void a(Function0<?> block) {
        MAIN.post(block::invoke);
    }

    /** Runs the block now when on the main thread, else posts it there. */
    public static void b(Function0<?> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            MAIN.post(block::invoke);
        }
    }
}
