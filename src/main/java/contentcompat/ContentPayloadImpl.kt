package contentcompat

import android.view.ContentInfo

/** Holds the platform ContentInfo a ContentPayload wraps. */
class ContentPayloadImpl(@JvmField val info: ContentInfo)
