// Stands in for the remote-config realtime update listener: the stand-in service (RemoteConfig)
// sends no updates, so a registered listener is only kept.
package remoteconfig

class ConfigUpdateListener(val config: RemoteConfig, val kind: Int)
