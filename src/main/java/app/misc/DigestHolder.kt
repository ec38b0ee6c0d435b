package app.misc

import java.security.MessageDigest

/** A reusable message digest lent out by a pool. */
class DigestHolder(@JvmField val digest: MessageDigest)
