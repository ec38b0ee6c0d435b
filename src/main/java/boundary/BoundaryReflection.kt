package boundary

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

/** Wraps a WebView-side object (an InvocationHandler) as a support-library boundary interface. */
object BoundaryReflection {
    @JvmStatic
    fun <T : Any> castTo(clazz: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler)
}
