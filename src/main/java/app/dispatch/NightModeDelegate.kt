package app.dispatch

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * The app-wide night-mode setting (AppCompatDelegate's static state). Setting [defaultNightMode]
 * goes to AppCompatDelegate, which re-applies it to its own live delegates; [activeDelegates]
 * holds the delegates wrapped here.
 */
abstract class NightModeDelegate {
    companion object {
        @JvmStatic
        var defaultNightMode: Int
            get() = AppCompatDelegate.getDefaultNightMode()
            set(value) = AppCompatDelegate.setDefaultNightMode(value)

        @JvmField val lock = Any()

        @JvmField val activeDelegates: MutableSet<WeakReference<NightModeDelegate>> = LinkedHashSet()
    }
}

/** One screen's delegate: re-applies the night mode to the AppCompat delegate it wraps. */
class NightModeDelegateImpl(@JvmField val delegate: AppCompatDelegate) : NightModeDelegate() {
    init {
        synchronized(lock) { activeDelegates.add(WeakReference(this)) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun applyNightMode(allowRecreation: Boolean, isLocalNightModeChange: Boolean): Boolean =
        delegate.applyDayNight()
}
