package legacy

import android.content.ClipDescription
import android.net.Uri

/** Content committed by a keyboard before API 25: the uris and description as given. */
class ContentUriHolder(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int
)
