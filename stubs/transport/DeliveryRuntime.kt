// Stands in for Google datatransport's TransportRuntime (not served). There is no backend to send
// to, so the uploader only counts the upload attempts asked of it.
package transport

class DeliveryRuntime private constructor() {
    @JvmField val uploader = Uploader()

    class Uploader {
        @Volatile var attempts = 0
            private set

        fun upload(target: TransportTarget, attemptNumber: Int) {
            attempts++
        }
    }

    companion object {
        private val INSTANCE = DeliveryRuntime()

        @JvmStatic
        fun getInstance(): DeliveryRuntime = INSTANCE
    }
}
