package adservices

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

/** The AdServices extension version of an API 33+ device. */
object ServiceVersion {
    @SuppressLint("NewApi")
    @JvmStatic
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}

/** The ExtServices extension version of an API 31/32 device, read from the S extension. */
object SdkExtensionsHelper {
    @SuppressLint("NewApi")
    @JvmStatic
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
}
