package loader

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi31Ext11Impl
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi31Ext9Impl

/**
 * Builds the Topics API of an API 31/32 device from ExtServices: kind 1 the extension-11 one,
 * any other kind the extension-9 one. It throws NoClassDefFoundError when the device lacks the
 * AdServices library.
 */
class ServiceLoader(val context: Context, val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? =
        if (kind == 1) TopicsManagerApi31Ext11Impl(context) else TopicsManagerApi31Ext9Impl(context)
}
