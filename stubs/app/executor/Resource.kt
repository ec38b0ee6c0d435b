// Stand-in for FirebaseApp (not served): the app's context, its persistence key, the deleted
// check and the components registered on it.
package app.executor

import android.content.Context
import android.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class Resource(@JvmField val context: Context, @JvmField val name: String) {
    private val deleted = AtomicBoolean(false)
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun checkNotDeleted() {
        check(!deleted.get()) { "FirebaseApp was deleted" }
    }

    fun delete() {
        deleted.set(true)
    }

    /** The app name and package, each Base64 (URL-safe, unpadded), joined by '+'. */
    fun getPersistenceKey(): String {
        // FirebaseApp encodes its options' application id after the '+'; this stub encodes the
        // context's package name there instead.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return Base64.encodeToString(name.toByteArray(), flags) + "+" +
            Base64.encodeToString(context.packageName.toByteArray(), flags)
    }

    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    fun get(type: Class<*>): Any? {
        checkNotDeleted()
        return components[type]
    }

    companion object {
        @Volatile
        private var defaultApp: Resource? = null

        @JvmStatic
        fun initialize(context: Context): Resource =
            defaultApp ?: synchronized(this) {
                defaultApp ?: Resource(context.applicationContext ?: context, "[DEFAULT]").also { defaultApp = it }
            }

        @JvmStatic
        fun getInstance(): Resource =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
