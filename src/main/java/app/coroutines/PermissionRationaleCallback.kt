package app.coroutines

import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/**
 * A lambda with no captured state; kind picks what it does:
 * 3 and 26-29: the settings-permission dialog callback, which only closes the dialog's flow;
 * 8 / 9: look up a class's serializer (9 makes it nullable);
 * 15: read the ids of every unfinished work item from an open WorkManager database connection.
 */
class PermissionRationaleCallback<R>(private val kind: Int) : (Any?) -> R {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): R {
        val result: Any? = when (kind) {
            8 -> (p1 as KClass<Any>).serializerOrNull()
            9 -> (p1 as KClass<Any>).serializerOrNull()?.nullable
            15 -> {
                val ids = ArrayList<String>()
                // States 2, 3 and 5 are SUCCEEDED, FAILED and CANCELLED.
                (p1 as SQLiteConnection).prepare("SELECT id FROM workspec WHERE state NOT IN (?, ?, ?)").use { st ->
                    st.bindLong(1, 2)
                    st.bindLong(2, 3)
                    st.bindLong(3, 5)
                    while (st.step()) ids.add(st.getText(0))
                }
                ids
            }
            else -> Unit
        }
        return result as R
    }
}
