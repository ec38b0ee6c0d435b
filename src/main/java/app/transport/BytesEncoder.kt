package app.transport

/** Turns an event into the bytes that are sent. */
interface BytesEncoder {
    fun apply(obj: Any?): Any
}
