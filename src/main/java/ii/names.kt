package ii

/** kotlinx.serialization's Json and its JsonNames annotation, as the copied names-map builder names them. */
typealias c_2 = kotlinx.serialization.json.Json
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias u_2 = kotlinx.serialization.json.JsonNames
