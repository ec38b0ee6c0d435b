/*
 * Holds a fixed configuration: a Bundle2 built with 12 and an enabled flag set true.
 */
package app.config;

import storage.Bundle2;

public final class Settings2 {
    public final Bundle2 cache;
    public final boolean enabled;

    public Settings2() {
        this.cache = new Bundle2(12);
        this.enabled = true;
    }
}
