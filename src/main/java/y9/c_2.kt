package y9

import u9.g_2

/** The current session id [a] and the metadata store [b] its keys are written to. */
class c_2(@JvmField val a: String, @JvmField val b: g_2)
