package usage

/** Receives the app-usage list and the total usage time once they are loaded. */
interface UsageResultListener {
    fun onUsageLoaded(action: ArrayList<*>, totalUsage: Long)
}
