package encoding

import java.security.MessageDigest

/** A cache key that can feed its identity into a digest. */
interface CacheKey {
    fun updateDigest(digest: MessageDigest)
}
