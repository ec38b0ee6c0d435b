package app.qualifiers

/** Qualifies the blocking executor among the registered Executor components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingExecutorKey
