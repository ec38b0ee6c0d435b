// Stand-in for the Mintegral SDK (com.mbridge), which Maven Central does not serve: decides whether an
// event is reported.
package com.mbridge.msdk.tracker;

public interface f_2 {
    boolean a(e_2 event);
}
