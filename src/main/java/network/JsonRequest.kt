package network

import java.net.URL

/** A GET request for a JSON document at [url]. */
class JsonRequest(val url: URL) {
    companion object {
        @JvmStatic
        fun getUrl(request: JsonRequest): URL = request.url
    }
}
