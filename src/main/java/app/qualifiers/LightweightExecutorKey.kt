package app.qualifiers

/** Qualifies the lightweight executor among the registered Executor components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class LightweightExecutorKey
