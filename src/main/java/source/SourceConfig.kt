package source

/** Where a data source reads from. */
class SourceConfig(val uri: String)
