package sources

/** The Measurement futures client under the name the coroutine hub casts it to. */
typealias LoaderHolder = app.measurement.MeasurementApiImpl
