// Stand-in for the Vungle (Liftoff) ad SDK (com.vungle.ads), which Maven Central does not serve.
// It never starts: init reports an error at once, and a load reports that no ad was filled.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    public static final int NO_FILL = 10001;
    public static final int SDK_NOT_AVAILABLE = 3;

    private VungleAds() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        listener.onError(new VungleError(SDK_NOT_AVAILABLE, "The Vungle SDK is not available."));
    }

    public static void setIntegrationName(VungleWrapperFramework framework, String version) {
    }
}
