/*
 * Holds one mutable DispatchCallback reference, null until something assigns it.
 */
package app.billing;

import app.dispatch.DispatchCallback;

public final class NetworkSettingsHolder {
    public DispatchCallback callback;
}
