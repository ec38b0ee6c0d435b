package ads

/** The Measurement futures client under the name the coroutine hub casts it to. */
typealias MeasurementClient = app.measurement.MeasurementApiImpl
