package factory

/** Makes a data source. */
interface DataSourceFactory {
    fun createDataSource(): Any
}
