package app.config

import com.bumptech.glide.d_2
import remoteconfig.RemoteConfig

/**
 * Loads the remote-config values into AdConfig through d_2.a. Nothing can be fetched, so the
 * values are the defaults the app ships with (RemoteConfigDefaults).
 */
class ConfigRepository {

    fun load() {
        val config = RemoteConfig.getInstance()
        config.setDefaults(RemoteConfigDefaults.values)
        d_2.a(config)
    }
}
