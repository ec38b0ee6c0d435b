// Stand-in for the Vungle (Liftoff) ad SDK (com.vungle.ads), which Maven Central does not serve.
// It never starts: init reports an error at once, and a load reports that no ad was filled.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
    }
}
