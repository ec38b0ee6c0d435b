package app.naming

import org.koin.ext.getFullName
import kotlin.reflect.KClass

/** The type names Koin keys its definitions by. */
object TypeNames {
    fun fullName(type: KClass<*>): String = type.getFullName()
}
