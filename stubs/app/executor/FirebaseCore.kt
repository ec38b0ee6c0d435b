// Stand-in for FirebaseApp (Firebase core), which Maven Central does not serve.
package app.executor

import android.content.Context
import o9.CrashReporter

/** The default Firebase app: holds the context and the components registered on it. */
class FirebaseCore private constructor(@JvmField val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T? = synchronized(components) { components[type] as T? }

    companion object {
        @Volatile private var default: FirebaseCore? = null

        @JvmStatic
        fun initialize(context: Context): FirebaseCore = synchronized(this) {
            default ?: FirebaseCore(context.applicationContext ?: context).also {
                it.components[CrashReporter::class.java] = CrashReporter()
                default = it
            }
        }

        @JvmStatic
        fun getDefault(): FirebaseCore =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
