package app.components

/** Names one registered component: the qualifier annotation it was bound under and its type. */
data class ServiceKey(val qualifier: Class<out Annotation>, val type: Class<*>)
