// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: its system-settings
// reader callback.
package com.applovin.impl;

import android.content.ContentResolver;

public final class u3_2 {
    private u3_2() {
    }

    public interface b_2 {
        String a(ContentResolver resolver, String name);
    }
}
