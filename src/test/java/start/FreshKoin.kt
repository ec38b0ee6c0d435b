package start

import ej.GlobalHolder
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Host part: a phone creates MyApplication once per process, Robolectric once per test in one JVM.
 * The app's Koin holder outlives a test, so it is cleared before the next application starts Koin.
 */
class FreshKoin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        GlobalHolder.koin = null
    }
}
