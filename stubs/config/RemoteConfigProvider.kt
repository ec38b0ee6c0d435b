// Stands in for Firebase Remote Config's component, which hands out the config of a namespace:
// every namespace gets the one stand-in RemoteConfig.
package config

import remoteconfig.RemoteConfig

class RemoteConfigProvider {
    fun get(namespace: String): RemoteConfig = RemoteConfig.getInstance()
}
