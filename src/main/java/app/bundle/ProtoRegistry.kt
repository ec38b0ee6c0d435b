package app.bundle

import app.encoding.ProtoBuilder

/** The shared protobuf encoder. */
object ProtoRegistry {
    @JvmField val ENCODER = ProtoBuilder()
}
