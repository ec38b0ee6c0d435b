// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
