package options

/** How a data source reads: request headers and timeouts. */
class SourceOptions(
    val headers: Map<String, String> = emptyMap(),
    val connectTimeoutMs: Int = 8000,
    val readTimeoutMs: Int = 8000
)
