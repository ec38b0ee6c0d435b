package app.qualifiers

/** Qualifies the scheduled executor among the registered Executor components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScheduledExecutorKey
