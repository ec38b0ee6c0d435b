// Stand-in for Google's Mintegral mediation adapter, which Maven Central does not serve.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public final class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";

    /** The Mintegral SDK the adapter drives. */
    public static final MBridgeSDK d = new MBridgeSDK();
}
