// Stands in for the cloud scan SDK's client builder (not served): the context and the timeouts
// the client's settings are written from.
package app.process

import android.content.Context

class CloudScanClientFactory(val context: Context) {
    var connectionTimeout = 30_000
    var socketTimeout = 30_000
}
