package transport

/**
 * One event ready to send: transport name, optional code, payload, event and uptime clocks,
 * metadata, and optional product id, pseudonymous id and experiment ids.
 */
class EventRecord(
    val transportName: String,
    val code: Int?,
    val encodedPayload: EncodedPayload,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val autoMetadata: HashMap<*, *>,
    val productId: Int?,
    val pseudonymousId: String?,
    val experimentIdsClear: ByteArray?,
    val experimentIdsEncrypted: ByteArray?,
)
