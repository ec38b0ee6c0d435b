/*
 * Wraps each AudioAttributes.Builder step in a static call. A caller creates a builder, sets
 * content type and usage, then builds.
 */
package g0

import android.media.AudioAttributes

/** Builds AudioAttributes step by step through static calls. */
object AudioAttributesHelper {
    @JvmStatic
    fun newBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

    /**
     * Each setter returns the same builder it was given, so the calls chain.
     */
    @JvmStatic
    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    @JvmStatic
    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder =
        builder.setUsage(usage)

    @JvmStatic
    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
