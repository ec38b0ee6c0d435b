package perfmetrics

/** The trace record perfproto.TraceRecord, under this package's name. */
typealias TraceRecord = perfproto.TraceRecord

/** Its builder. */
typealias TraceRecordBuilder = perfproto.TraceRecord.Builder
