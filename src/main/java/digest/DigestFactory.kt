package digest

import app.misc.DigestHolder
import pools.Pools
import java.security.MessageDigest

/** Makes SHA-256 digests for the key pool. */
class DigestFactory : Pools.Factory<DigestHolder> {
    override fun create(): DigestHolder = DigestHolder(MessageDigest.getInstance("SHA-256"))
}
