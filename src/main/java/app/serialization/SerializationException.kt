package app.serialization

/** The app's name for kotlinx.serialization's error: the same exception, caught as either. */
public open class SerializationException : kotlinx.serialization.SerializationException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
