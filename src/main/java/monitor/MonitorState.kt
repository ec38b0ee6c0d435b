package monitor

/** The app-lock monitor's state: the package last seen in the foreground. One per process. */
class MonitorState private constructor() {
    @Volatile var lastPackageName: String = ""

    companion object {
        @JvmStatic val instance: MonitorState by lazy { MonitorState() }
    }
}
