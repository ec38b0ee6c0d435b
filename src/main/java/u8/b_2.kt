package u8

import android.graphics.Typeface
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

/**
 * A font-load callback (material's TextAppearanceFontCallback): [n] gets the typeface, [m] the
 * failure reason. The companion holds the encoder helper the copied serialization code calls
 * under this name.
 */
abstract class b_2 {
    abstract fun m(reason: Int)

    abstract fun n(typeface: Typeface, isFallback: Boolean)

    companion object {
        /** Writes value, or null when it is null, as a nullable serializable value. */
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun <T : Any> d(encoder: Encoder, serializer: SerializationStrategy<T>, value: T?) {
            encoder.encodeNullableSerializableValue(serializer, value)
        }
    }
}
