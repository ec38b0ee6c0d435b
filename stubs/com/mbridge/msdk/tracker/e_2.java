// Stand-in for the Mintegral SDK (com.mbridge), which Maven Central does not serve: a tracked event.
package com.mbridge.msdk.tracker;

public class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
