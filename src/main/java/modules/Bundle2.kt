package modules

/** The values a dependency module hands to the graph: a resource, the settings and two data holders. */
class Bundle2(
    @JvmField val resource: Any?,
    @JvmField val settings: Any?,
    @JvmField val dataHolder: Any?,
    @JvmField val secondDataHolder: Any?,
)
