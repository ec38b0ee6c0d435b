package app.qualifiers

/** Qualifies the sequential executor among the registered Executor components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SequentialExecutorKey
