package uh

/** The handler-backed executor, under the name the copied code casts it to. */
typealias c_2 = executors.CompatExecutor
