/*
 * Lets code in this package refer to CacheConfig as ReportJsonCodec.
 */
package app.paging

typealias ReportJsonCodec = CacheConfig
