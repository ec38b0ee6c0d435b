// Stands in for Firebase Remote Config's component (not served): answers the remote-config stand-in of a
// namespace.
package ib;

import remoteconfig.RemoteConfig;

public class k_2 {
    public RemoteConfig b(String namespace) {
        return RemoteConfig.getInstance();
    }
}
