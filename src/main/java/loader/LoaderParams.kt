package loader

/** What a data source is built from: its source and options. */
class LoaderParams(val source: Any?, val options: Any?)
