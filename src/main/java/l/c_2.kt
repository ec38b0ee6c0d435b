package l

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper

/** appcompat's ContextThemeWrapper with the theme [b] set from outside and [a] applying a configuration. */
class c_2(base: Context) : ContextThemeWrapper(base, 0) {
    @JvmField
    var b: Resources.Theme? = null

    fun a(configuration: Configuration) = applyOverrideConfiguration(configuration)

    override fun getTheme(): Resources.Theme = b ?: super.getTheme()
}
