package crashreport

/** The crash reporter: its serial workers and the fatal events it has recorded. */
class CrashController {
    @JvmField val workers = CrashWorkers()
    @JvmField val fatalEvents: MutableList<FatalEvent> = java.util.Collections.synchronizedList(ArrayList())

    /** One uncaught exception: when, on which thread, and what was thrown. */
    class FatalEvent(@JvmField val timeMillis: Long, @JvmField val threadName: String, @JvmField val error: Throwable)
}
