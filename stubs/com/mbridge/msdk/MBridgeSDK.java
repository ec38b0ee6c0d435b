// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public void setCoppaStatus(Context context, boolean isChild) {
    }
}
