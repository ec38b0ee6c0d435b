package sources

/** The measurement API whose status ActivityDelaySuspendLambda kind 16 loads. */
typealias LoaderHolder = app.measurement.MeasurementApiImpl
