package h0

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/** SDK extension lookups (API 30+), kept under this name by the shrinker. */
object a_2 {
    /** The version of SDK extension [extension] on this device. */
    @RequiresApi(30)
    @JvmStatic
    fun e(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
