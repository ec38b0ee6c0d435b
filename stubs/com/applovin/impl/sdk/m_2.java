// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: its value-transform
// callback.
package com.applovin.impl.sdk;

public final class m_2 {
    private m_2() {
    }

    public interface d_2 {
        Object apply(Object value);
    }
}
