package transport

/** An event's payload bytes and the name of their encoding (the datatransport event pattern). */
class EncodedPayload(val encoding: String, val bytes: ByteArray)
