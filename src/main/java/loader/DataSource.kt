package loader

import options.SourceOptions
import source.SourceConfig

/** A data source for [config] read with [options]. */
class DataSource(val config: SourceConfig, val options: SourceOptions)
