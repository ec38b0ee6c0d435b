// Stand-in for the Mintegral (mbridge) SDK's dynamic-view binding helper (Maven Central does not
// serve the SDK): with no SDK templates to bind, a value is passed on as it is.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class a_2 {
    private a_2() {
    }

    public static String b(String value) {
        return value;
    }
}
