// Stand-in for FirebaseCrashlytics, which Maven Central does not serve.
package o9

/** Crash reporting: no reports are sent by this stand-in; activate() records that it was asked. */
class CrashReporter {
    @Volatile var isActive: Boolean = false
        private set

    fun activate() {
        isActive = true
    }
}
