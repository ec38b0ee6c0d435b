package contentcompat

import android.net.Uri
import android.os.Bundle

/** Builds a ContentPayload (the ContentInfoCompat builder role). */
interface ContentBuilder {
    fun setLinkUri(action: Uri?)
    fun setFlags(action: Int)
    fun setExtras(action: Bundle?)
    fun build(): ContentPayload
}
