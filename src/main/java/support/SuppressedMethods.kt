/*
 * Finds Throwable.addSuppressed(Throwable) by reflection once, when the companion is first
 * initialized, and exposes it as a static field. The field is null when no public method of that
 * name takes exactly one Throwable.
 */
package support

import java.lang.reflect.Method

abstract class SuppressedMethods {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwable: Class<*> = Throwable::class.java
            var throwableMethods: Array<Method> = throwable.methods

            // Look up Throwable.addSuppressed(Throwable)
            var addTemp: Method? = null
            for (method: Method in throwableMethods) {
                if (method.name == "addSuppressed") {
                    val type: Class<*>? = method.parameterTypes.singleOrNull()
                    // Identity comparison on the parameter class skips overloads with other single
                    // parameter types.
                    if (type === Throwable::class.java) {
                        addTemp = method
                        break
                    }
                }
            }
            addSuppressedMethod = addTemp
            for (method: Method in throwableMethods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
