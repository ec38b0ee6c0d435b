// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: its settings-derived
// value lookups hold no server settings, so they answer null.
package com.applovin.impl;

public final class w3_2 {
    private w3_2() {
    }

    public static Object b(long value) {
        return null;
    }
}
