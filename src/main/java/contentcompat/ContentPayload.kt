package contentcompat

/** Content being inserted (the ContentInfoCompat role), backed by a platform ContentInfo. */
class ContentPayload(@JvmField val impl: ContentPayloadImpl)
