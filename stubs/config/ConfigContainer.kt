// Stand-in for Firebase Remote Config's ConfigContainer (not served): fetched values, rollout
// metadata and the template version.
package config

import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutMetadata: JSONArray,
    @JvmField val templateVersion: Long,
)
