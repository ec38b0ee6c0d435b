// Stand-in for the Vungle (Liftoff) ad SDK (com.vungle.ads), which Maven Central does not serve.
// It never starts: init reports an error at once on the main thread, and a load reports no fill.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class VungleAds {
    public static final int NO_FILL = 10001;
    public static final int SDK_NOT_AVAILABLE = 3;

    private VungleAds() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        // Reported on the main thread, as the SDK reports the end of its start.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new VungleError(SDK_NOT_AVAILABLE, "The Vungle SDK is not available.")));
    }

    public static void setIntegrationName(VungleWrapperFramework framework, String version) {
    }
}
