// Stands in for the AppLovin SDK's settings holder (not served under this name): it holds no
// server settings, so every lookup answers with the caller's default.
package com.applovin.impl

import org.json.JSONObject

class j5_2 {
    fun a(key: String, defaultValue: JSONObject): JSONObject = defaultValue
}
