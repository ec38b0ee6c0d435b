/*
 * Serves as a base serialization encoder that rejects every primitive write unless a subclass
 * overrides it. Element writes first pass through the onElement hook and then reach the matching
 * primitive method, while nested structures and collections reuse the same encoder instance. The
 * companion gathers stateless helpers: building a Bundle from key/value pairs, resolving colors,
 * drawables and dimensions from styled attributes, mapping placement key strings to ad unit string
 * resources, validating ad ids, merging coroutine contexts and running a suspend block in a
 * transaction context. The only shared mutable state is the volatile flag that loadDrawableCompat
 * clears once its themed loading path fails with NoClassDefFoundError.
 */
package app.ads.support

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.common.util.concurrent.e0_2
import com.torteren.antivirus.clean.aztac.R

import app.serialization.SerializationException
import fi.SerialDescriptor
import gi.CompositeEncoder
import gi.Encoder

import java.io.File
import java.io.Serializable
import java.util.concurrent.RejectedExecutionException

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import l.c_2
import r7.a_2

/**
 * Subclasses choose the primitives they support by overriding the matching encodeX methods.
 * Anything not overridden ends in unsupported, so a serializer that reaches an unhandled type
 * fails with SerializationException instead of having the value dropped.
 */
abstract class AbstractEncoder : Encoder, CompositeEncoder {

    /**
     * Returns the same instance, so nested objects write into the same output and endStructure has
     * nothing to close. A subclass that needs state for each nesting level must override both
     * methods.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * All default encodeX methods route here. Because it is open, a subclass may log or ignore
     * instead of throwing, and in that case the rejected value is simply skipped.
     */
    open fun unsupported(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Called before every element write in the CompositeEncoder half with the parent descriptor
     * and the element's position. The default does nothing; overriding it is how a subclass learns
     * which field the next primitive value belongs to.
     */
    open fun onElement(descriptor: SerialDescriptor, index: Int) {}

    override fun encodeBoolean(value: Boolean) = unsupported(value)

    override fun encodeByte(value: Byte) = unsupported(value)

    override fun encodeShort(value: Short) = unsupported(value)

    override fun encodeInt(value: Int) = unsupported(value)

    override fun encodeLong(value: Long) = unsupported(value)

    override fun encodeFloat(value: Float) = unsupported(value)

    override fun encodeDouble(value: Double) = unsupported(value)

    override fun encodeChar(value: Char) = unsupported(value)

    override fun encodeString(value: String) = unsupported(value)

    /**
     * Only the ordinal index reaches unsupported, so the error message names the Int class rather
     * than the enum type.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
            unsupported(index)

    /**
     * Unlike the other primitives this throws directly instead of calling unsupported, so
     * overriding unsupported does not make nulls acceptable.
     */
    override fun encodeNull() = throw SerializationException("'null' is not supported by default")

    /**
     * Hands control back to the serializer, which then calls encodeX, beginStructure and the
     * element methods on this same encoder.
     */
    override fun <T> encodeSerializableValue(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T) = serializer.serialize(this, value)

    /**
     * Inline values are written by this encoder itself, so their underlying value goes through the
     * ordinary encodeX overrides.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    // --------------------- Implementation of the nested CompositeEncoder ---------------------

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // Each element method takes the same two steps: report the position, then delegate to the
        // primitive overload. Overriding only the primitive method is therefore enough to cover
        // both top-level values and field values.
        onElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int, value: Byte) {
        onElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int, value: Short) {
        onElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        onElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        onElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        onElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        onElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int, value: Char) {
        onElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        onElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeInlineElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): Encoder {
        onElement(descriptor, index)
        // The inline encoder is chosen using descriptor.getElementDescriptor(index), not the enclosing descriptor.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor, index: Int,
        serializer: kotlinx.serialization.SerializationStrategy<T>, value: T?
    ) {
        // The position is reported even when value is null. The value, null or not, is then passed
        // on to u8.b_2.d together with this encoder and the serializer.
        onElement(descriptor, index)
        u8.b_2.d(this, serializer, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor, index: Int,
        serializer: kotlinx.serialization.SerializationStrategy<T>, value: T
    ) {
        onElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int
    ): CompositeEncoder {
        // collectionSize is dropped, so collections take the same path as classes, and an override
        // of beginStructure also governs lists and maps.
        return beginStructure(descriptor)
    }

    /**
     * Returning true makes serializers write properties even when they equal their declared
     * default.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    open fun onViewLayout(mode: Int, view: View?) {}

    abstract fun isViewVisible(state: Int, view: View?): Boolean

    abstract fun translateView(view: View?, offsetTop: Int, offsetBottom: Int)

    abstract fun getViewHeight(state: Int, view: View?): Int

    abstract fun getViewWidth(state: Int, view: View?): Int

    abstract fun layoutView(view: View?, x: Float, y: Float)

    abstract fun onStateChanged(state: Int)

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: Bundle)

    abstract fun updateSet(future: e0_2, values: Set<*>)

    abstract fun getRemainingCount(future: e0_2): Int

    /**
     * Returns 0, the same value as DEFAULT_STATE.
     */
    open fun getDefaultState(): Int {
        return 0
    }

    open fun getDefaultViewOffset(view: View?): Int {
        return 0
    }

    companion object {

        const val DEFAULT_STATE = 0
        const val DEFAULT_OFFSET = 0

        /**
         * Read and written only by loadDrawableCompat in the shown code. It starts true, and once
         * that method sets it to false it stays false for the rest of the process unless something
         * assigns this public var again.
         */
        @Volatile
        var newLiveDataLifecycleAdapter = true

        /**
         * Branch order matters: Bundle is tested before Parcelable so nested bundles go through
         * putBundle, and CharSequence is tested before Parcelable. A null value is stored with
         * putString, so the key exists with a null entry. For example, toBundle("a" to 1, "b" to
         * null) gives getInt("a") == 1 and containsKey("b") == true.
         */
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)

                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)

                    is Array<*> -> {
                        // Object arrays are classified by their declared component type, not by
                        // their elements. An Array<Any> holding only Strings has component Object,
                        // matches no branch and reaches the exception.
                        val componentType = value::class.java.componentType
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            // Checked before CharSequence because String is a CharSequence. A
                            // String[] goes through putStringArray, while an array of any other
                            // CharSequence type uses putCharSequenceArray.
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            // The whole array is stored as one Serializable when its component
                            // type is Serializable. For example, an Array<Int> has component
                            // java.lang.Integer, which is Serializable.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value)
                            }
                            else -> {
                                // canonicalName is null for local or anonymous component classes,
                                // and the message then shows the text null.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                            }
                        }
                    }

                    is Serializable -> bundle.putSerializable(key, value)

                    is IBinder -> bundle.putBinder(key, value)

                    is Size -> bundle.putSize(key, value)

                    is SizeF -> bundle.putSizeF(key, value)

                    else -> {
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        /**
         * Returns silently on a null context or a null or blank mechanism. It also returns when no
         * registration is found under the mechanism or when that registration's b() is false, and
         * it hands callback on only once an attestor is obtained.
         */
        fun attestWithMechanism(
            context: Context?,
            mechanism: String?,
            callback: u3.d_2
        ) {
            try {
                // The trim predicate drops every character at or below the space character, so a
                // mechanism made only of spaces or control characters counts as blank.
                if (context == null || mechanism == null || mechanism.trim { it <= ' ' }.isEmpty()) {
                    return
                }

                // This call runs before the lookup in ic.b_2.c.
                ic.b_2.a(context)
                val registration = ic.b_2.c[mechanism] as ic.d_2?
                if (registration == null || !registration.b()) {
                    return
                }

                // The early returns above and the one here leave callback uncalled; only a
                // non-null attestor receives it.
                val attestor = h3.g_2.c(context, mechanism) ?: return
                attestor.a(callback)
            } catch (e: Exception) {
                // Only Exception subclasses are caught and logged; Errors still propagate to the
                // caller.
                Log.e("OMIDLIB", "Error during attestation with mechanism: $mechanism", e)
            }
        }

        /**
         * Checks just the first count slots and reports the lowest null index. For example, count
         * 3 with [x, null, null] throws "at index 1". A count larger than the array size throws
         * ArrayIndexOutOfBoundsException, and zero or a negative count checks nothing.
         */
        fun requireNonNullElements(count: Int, array: Array<Any?>) {
            for (i in 0 until count) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Runs block directly when k(), n() and l() all return true, or when the caller's context
         * has no element under b2.b0_2.a. Otherwise it prefers the a field of the context element
         * keyed by b2.f0_2.b and switches to that dispatcher with withContext.
         */
        suspend fun <R> b2.y_2.withTransaction(block: suspend () -> R): R {
            if (k() && n() && l()) {
                return block()
            }
            if (coroutineContext[b2.b0_2.a] == null) {
                return block()
            }
            val transactionBlock: suspend CoroutineScope.() -> R = { block() }
            val transactionDispatcher = coroutineContext[b2.f0_2.b]?.a
            if (transactionDispatcher != null) {
                return withContext(transactionDispatcher, transactionBlock)
            }
            // no transaction dispatcher in the context: run the block on the database's transaction executor
            return suspendCancellableCoroutine { continuation ->
                try {
                    // runBlocking keeps the executor thread busy until the block finishes.
                    // runCatching captures either the result or the exception, so the suspended
                    // caller resumes with it and no exception escapes on the executor thread.
                    d.execute {
                        runBlocking {
                            continuation.resumeWith(runCatching { transactionBlock() })
                        }
                    }
                } catch (e: RejectedExecutionException) {
                    // A rejected submission cancels the caller's coroutine with this
                    // IllegalStateException, which wraps the rejection as its cause.
                    continuation.cancel(
                        IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                    )
                }
            }
        }

        /**
         * The 0.5 is added in px after scaling, and the result is truncated. For example, 10dp at
         * density 2.0 gives 10 × 2 + 0.5 = 20.5, truncated to 20px. Null resources give 0.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val resources = context.resources ?: return 0

            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
            ) + 0.5f).toInt()
        }

        /**
         * Every error built here carries the same fixed domain string, so callers can tell these
         * errors apart from those of other domains.
         */
        fun createPangleError(code: Int, message: String): AdError {
            return AdError(code, message, "com.google.ads.mediation.pangle")
        }

        /**
         * Built through the helper above with fixed code 103 and a fixed message, so it shares
         * that helper's domain string.
         */
        fun createChildUserError(): AdError {
            return createPangleError(
                103,
                "MobileAds.getRequestConfiguration() indicates the user is a child. Pangle SDK V71 or higher does not support child users."
            )
        }

        /**
         * Same shape as createPangleError but with a different fixed domain string.
         */
        fun createPangleSdkError(code: Int, message: String): AdError {
            return AdError(code, message, "com.pangle.ads")
        }

        /**
         * Resolves under the application context's files directory whichever context is passed.
         * For example, fileName "settings.pb" gives <filesDir>/datastore/settings.pb. Neither the
         * file nor the datastore directory is created here.
         */
        fun getDatastoreFile(context: Context, fileName: String): File {
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        /**
         * Returns this element only when its own key equals key, otherwise null; it never looks
         * anywhere else.
         */
        fun CoroutineContext.Element.findElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (this.key == key) this else null
        }

        /**
         * Keys are matched exactly and case-sensitively. Any unknown key, including a misspelled
         * one, silently returns the nav_home_interstitial id, the same result as
         * NAV_HOME_INTERSTITIAL_KEY.
         */
        fun getInterstitialId(context: Activity, idTypeName: String): String {
            return when (idTypeName) {
                "SPLASH_INTERSTITIAL_KEY" -> context.getString(R.string.splash_interstitial)
                "ON_BOARDING_INTERSTITIAL_KEY" -> context.getString(R.string.onboarding_interstitial)
                "NAV_HOME_INTERSTITIAL_KEY" -> context.getString(R.string.nav_home_interstitial)
                "NAV_TOOLS_INTERSTITIAL_KEY" -> context.getString(R.string.nav_tools_interstitial)
                "NAV_SETTINGS_INTERSTITIAL_KEY" -> context.getString(R.string.nav_settings_interstitial)
                "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.virus_scan_click_interstitial)
                "JUNK_CLEANER_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.junk_cleaner_click_interstitial)
                "BATTERY_INFO_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.battery_info_click_interstitial)
                "DEVICE_INFO_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.device_info_click_interstitial)
                "DUPLICATE_FILES_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_click_interstitial)
                "MEDIA_VAULT_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.media_vault_click_interstitial)
                "NOTIFICATION_BLOCKER_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.notification_blocker_click_interstitial)
                "APP_LOCKER_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.app_locker_click_interstitial)
                "APP_MANAGER_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.app_manager_click_interstitial)
                "APP_USAGE_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.app_usage_click_interstitial)
                "WIFI_INFO_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.wifi_info_click_interstitial)
                "VIDEO_CLEAN_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.video_clean_click_interstitial)
                "PHOTO_CLEAN_CLICK_INTERSTITIAL_KEY" -> context.getString(R.string.photo_clean_click_interstitial)
                "VIRUS_SCAN_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.virus_scan_back_interstitial)
                "JUNK_CLEANER_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.junk_cleaner_back_interstitial)
                "JUNK_CLEANER_SCAN_INTERSTITIAL_KEY" -> context.getString(R.string.junk_cleaner_scan_interstitial)
                "JUNK_CLEANER_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.junk_cleaner_result_interstitial)
                "RESULT_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.result_back_interstitial)
                "DUPLICATE_FILES_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_result_interstitial)
                "NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.notifications_blocker_result_interstitial)
                "PHOTO_CLEAN_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.photo_clean_result_interstitial)
                "VIDEO_CLEAN_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.video_clean_result_interstitial)
                "BATTERY_INFO_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.battery_info_back_interstitial)
                "DEVICE_INFO_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.device_info_back_interstitial)
                "DUPLICATE_FILES_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_back_interstitial)
                "MEDIA_VAULT_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.media_vault_back_interstitial)
                "NOTIFICATION_BLOCKER_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.notification_blocker_back_interstitial)
                "APP_LOCKER_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.app_locker_back_interstitial)
                "APP_MANAGER_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.app_manager_back_interstitial)
                "APP_USAGE_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.app_usage_back_interstitial)
                "WIFI_INFO_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.wifi_info_back_interstitial)
                "VIDEO_CLEAN_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.video_clean_back_interstitial)
                "PHOTO_CLEAN_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.photo_clean_back_interstitial)
                "LANGUAGE_BACK_INTERSTITIAL_KEY" -> context.getString(R.string.language_back_interstitial)
                "VIRUS_SCAN_BEFORE_RESULT_INTERSTITIAL_KEY" -> context.getString(R.string.virus_scan_before_result_interstitial)
                "LANGUAGE_APPLY_INTERSTITIAL_KEY" -> context.getString(R.string.language_apply_interstitial)
                "DUPLICATE_FILES_PHOTOS_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_photos_interstitial)
                "DUPLICATE_FILES_VIDEOS_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_videos_interstitial)
                "DUPLICATE_FILES_AUDIOS_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_audios_interstitial)
                "DUPLICATE_FILES_DOCUMENTS_INTERSTITIAL_KEY" -> context.getString(R.string.duplicate_files_documents_interstitial)
                "DEVICE_INFO_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.device_info_scanning_interstitial)
                "BATTERY_INFO_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.battery_info_scan_interstitial)
                "WIFI_INFO_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.wifi_info_scan_interstitial)
                "APP_MANAGER_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.app_manager_scanning_interstitial)
                "APP_USAGE_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.app_usage_scanning_interstitial)
                "PHOTO_CLEAN_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.photo_clean_scanning_interstitial)
                "VIDEO_CLEAN_SCANNING_INTERSTITIAL_KEY" -> context.getString(R.string.video_clean_scanning_interstitial)
                else -> context.getString(R.string.nav_home_interstitial)

            }
        }

        /**
         * Reads the TypedArray held in ta.c. A non-zero resource reference is loaded through
         * ContextCompat against context. A literal color has resource id 0 and so falls through to
         * ta.j(index), which also runs when ContextCompat returns null.
         */
        fun resolveColorStateList(
            context: Context,
            ta: a0.c_2,
            index: Int
        ): ColorStateList? {
            val array = ta.c as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val csl = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
                    if (csl != null) return csl
                }
            }
            return ta.j(index)
        }

        /**
         * Same order as above with a plain TypedArray: a referenced resource first, then
         * TypedArray.getColorStateList. That call turns a literal color into a single-state list
         * and returns null when the attribute is absent.
         */
        fun resolveColorStateFromArray(
            context: Context,
            ta: TypedArray,
            index: Int
        ): ColorStateList? {
            if (ta.hasValue(index)) {
                val resourceId = ta.getResourceId(index, 0)
                if (resourceId != 0) {
                    val csl = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
                    if (csl != null) return csl
                }
            }
            return ta.getColorStateList(index)
        }

        /**
         * Tries the themed path through getDrawableWithTheme while the companion flag is set.
         * context is used only to compare package names when that path throws
         * IllegalStateException; every load itself uses appContext.
         */
        fun loadDrawableCompat(
            context: Context,
            appContext: Context,
            drawableId: Int,
            themeOverride: Resources.Theme?
        ): Drawable? {
            // Once the flag is false, every later call in the process skips straight to the
            // framework loader below.
            if (newLiveDataLifecycleAdapter) {
                try {
                    return getDrawableWithTheme(appContext, drawableId, themeOverride)
                } catch (_: NoClassDefFoundError) {
                    // A missing class is treated as permanent, so the flag is cleared and this
                    // call also falls through to the framework loader.
                    newLiveDataLifecycleAdapter = false
                } catch (e: IllegalStateException) {
                    // When context and appContext share a package the exception is rethrown. For
                    // another package the drawable is loaded through ContextCompat, and
                    // themeOverride is not applied.
                    if (context.packageName == appContext.packageName) {
                        throw e
                    }
                    return androidx.core.content.ContextCompat.getDrawable(appContext, drawableId)
                } catch (_: Resources.NotFoundException) {
                    // fall back to the framework loader below
                }
            }
            // themeOverride wins when given; otherwise the drawable is themed with appContext's
            // own theme.
            val theme = themeOverride ?: appContext.theme
            return appContext.resources.getDrawable(drawableId, theme)
        }

        /**
         * A non-zero resource reference is passed with context to com.bumptech.glide.f_2.m. When
         * the id is 0 or that call returns null, TypedArray.getDrawable is used instead.
         */
        fun resolveDrawable(
            context: Context,
            ta: TypedArray,
            index: Int
        ): Drawable? {
            if (ta.hasValue(index)) {
                val resourceId = ta.getResourceId(index, 0)
                if (resourceId != 0) {
                    val d = com.bumptech.glide.f_2.m(context, resourceId)
                    if (d != null) return d
                }
            }
            return ta.getDrawable(index)
        }

        /**
         * Uses the same exact-match lookup as getInterstitialId. An unknown key falls back to the
         * notification_blocker_result_native id, the same as the last named branch.
         */
        fun getNativeAdId(context: Activity, idTypeName: String): String {
            return when (idTypeName) {
                "LOCALIZE_NATIVE_ID" -> context.getString(R.string.localize_native)
                "ON_BOARDING_NATIVE_ID" -> context.getString(R.string.onboarding_native)
                "HOME_NATIVE_ID" -> context.getString(R.string.home_native)
                "SETTINGS_NATIVE_ID" -> context.getString(R.string.settings_native)
                "TOOLS_NATIVE_ID" -> context.getString(R.string.tools_native)
                "EXIT_NATIVE_ID" -> context.getString(R.string.exit_native)
                "BATTERY_INFO_NATIVE_ID" -> context.getString(R.string.battery_info_native)
                "DEVICE_INFO_NATIVE_ID" -> context.getString(R.string.device_info_native)
                "DUPLICATE_FILES_NATIVE_ID" -> context.getString(R.string.duplicate_files_native)
                "SHOW_DUPLICATE_FILES_NATIVE_ID" -> context.getString(R.string.show_duplicate_files_native)
                "MEDIA_VAULT_NATIVE_ID" -> context.getString(R.string.media_vault_native)
                "PATTERN_NATIVE_ID" -> context.getString(R.string.pattern_native)
                "NOTIFICATION_BLOCKER_NATIVE_ID" -> context.getString(R.string.notification_blocker_native)
                "APP_LOCKER_NATIVE_ID" -> context.getString(R.string.app_locker_native)

                "APP_MANAGER_NATIVE_ID" -> context.getString(R.string.app_manager_native)
                "APP_USAGE_NATIVE_ID" -> context.getString(R.string.app_usage_native)
                "WIFI_INFO_NATIVE_ID" -> context.getString(R.string.wifi_info_native)
                "VIDEO_CLEAN_NATIVE_ID" -> context.getString(R.string.video_clean_native)
                "PHOTO_CLEAN_NATIVE_ID" -> context.getString(R.string.photo_clean_native)

                "VIRUS_SCAN_NATIVE_ID" -> context.getString(R.string.virus_scan_native)
                "VIRUS_SCAN_OPTIONS_NATIVE_ID" -> context.getString(R.string.virus_scan_options_native)

                "JUNK_CLEANER_NATIVE_ID" -> context.getString(R.string.junk_cleaner_native)
                "JUNK_CLEANER_PERMISSION_NATIVE_ID" -> context.getString(R.string.junk_cleaner_permission_native)

                "JUNK_CLEANER_DONE_NATIVE_ID" -> context.getString(R.string.junk_cleaner_done_native)

                "PHOTO_CLEAN_RESULT_NATIVE_ID" -> context.getString(R.string.photo_clean_result_native)

                "VIDEO_CLEAN_RESULT_NATIVE_ID" -> context.getString(R.string.video_clean_result_native)

                "APP_MANAGER_RESULT_NATIVE_ID" -> context.getString(R.string.app_manager_result_native)

                "JUNK_CLEAN_RESULT_NATIVE_ID" -> context.getString(R.string.junk_clean_result_native)

                "DUPLICATE_FILES_RESULT_NATIVE_ID" -> context.getString(R.string.duplicate_files_result_native)

                "VIRUS_SCAN_RESULT_NATIVE_ID" -> context.getString(R.string.virus_scan_result_native)

                "BATTERY_INFO_RESULT_NATIVE_ID" -> context.getString(R.string.battery_info_result_native)

                "DEVICE_INFO_RESULT_NATIVE_ID" -> context.getString(R.string.device_info_result_native)

                "NOTIFICATION_BLOCKER_RESULT_NATIVE_ID" -> context.getString(R.string.notification_blocker_result_native)
                else -> context.getString(R.string.notification_blocker_result_native)
            }
        }

        /**
         * A resId of 0 returns 0 without reading any attributes. Otherwise resId is treated as a
         * style resource, read against the attribute set a_2.x, and an unset attribute also yields
         * 0.
         */
        fun getThemeDimensionPixelSize(resId: Int, context: Context): Int {
            if (resId == 0) return 0

            val ta = context.obtainStyledAttributes(resId, a_2.x)
            val value = TypedValue()
            // prefer the attribute at index 4, else the one at index 2
            var found = ta.getValue(4, value)
            if (!found) {
                found = ta.getValue(2, value)
            }
            // The array is recycled before the conversion because the needed data has already been
            // copied into value.
            ta.recycle()

            return if (found) {
                // With density 2.0 and font scale 1.3, 14sp gives round(14 × 2.0) = 28 here, not
                // the 36 that the usual sp conversion would give.
                if (value.complexUnit == TypedValue.COMPLEX_UNIT_SP) {
                    // sp values are scaled by density only, ignoring the font scale
                    Math.round(
                        TypedValue.complexToFloat(value.data) *
                                context.resources.displayMetrics.density
                    )
                } else {
                    // Other units use the platform conversion: 8dp at density 2.0 gives 16px, and
                    // a positive value too small to reach one pixel still gives 1px.
                    TypedValue.complexToDimensionPixelSize(
                        value.data,
                        context.resources.displayMetrics
                    )
                }
            } else {
                // Reached when neither index 4 nor index 2 holds a value in the styled attributes.
                0
            }
        }

        /**
         * Either flag alone is enough. Unspecified or false values on both count as not
         * restricted, and the configuration is read fresh on every call.
         */
        fun isUnderAgeRestricted(): Boolean {
            val cfg = MobileAds.getRequestConfiguration()
            return cfg.tagForChildDirectedTreatment ==
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE ||
                    cfg.tagForUnderAgeOfConsent ==
                    RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
        }

        /**
         * Returns true if the system font scale is >= 1.3.
         */
        fun Context.isLargeFontScale(): Boolean {
            return resources.configuration.fontScale >= 1.3f
        }


        /**
         * Without an override, the given context is passed unchanged to com.bumptech.glide.f_2.m.
         * With one, a c_2 is built from context, gets the override in its b field and the
         * override's resources configuration through its a method, and is passed instead.
         */
        fun getDrawableWithTheme(
            context: Context,
            drawableId: Int,
            themeOverride: Resources.Theme?
        ): Drawable? {
            var ctx: Context = context
            if (themeOverride != null) {
                val wrapper = c_2(context)
                wrapper.b = themeOverride
                wrapper.a(themeOverride.resources.configuration)
                ctx = wrapper
            }
            return com.bumptech.glide.f_2.m(ctx, drawableId)

        }


        /**
         * Yields the empty context when this element's key matches, and this element unchanged
         * otherwise.
         */
        fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
            return if (this.key == key) EmptyCoroutineContext else this
        }

        /**
         * Only the exact upper-case strings GET and HEAD return false. The comparison is
         * case-sensitive, so "get" or an empty string returns true.
         */
        fun methodHasBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Elements from context replace elements with the same key in this, because each incoming
         * element first removes its key from the accumulated context. For example, with this = Job
         * and context = Dispatcher + a name element, the dispatcher is lifted out and re-added
         * after the name and Job, so it stays last.
         */
        fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
            return if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If removing the key empties the accumulator, the incoming element alone becomes
                // the new accumulated context.
                if (removed === EmptyCoroutineContext) element else {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) element + removed else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) element + interceptor else
                            element + left + interceptor
                    }
                }
            }
        }

        fun tintDrawable(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, but a blank " " passes. The ad unit id is
         * checked first, so when both ids are missing only the ad unit id error is returned. Each
         * error is logged at error level under tag "a" before being returned, and null means both
         * ids are present.
         */
        fun validateAdmobIds(adUnitId: String?, placementId: String?): AdError? {
            if (TextUtils.isEmpty(adUnitId)) {
                val error = f9.b_2.J(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance " +
                            "in the AdMob or Ad Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }

            if (TextUtils.isEmpty(placementId)) {
                val error = f9.b_2.J(
                    101,
                    "Missing or invalid Placement ID " +
                            "configured for this ad source instance in the AdMob or Ad " +
                            "Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }

            return null
        }

        /**
         * Runs the two id checks first and returns their error unchanged. Only after they pass is
         * the bidding token checked, giving code 103 with a warning-level log when it is empty.
         * Null means all three values are non-empty.
         */
        fun validateBiddingIds(
            adUnitId: String?,
            placementId: String?,
            biddingToken: String?
        ): AdError? {
            val basicError = validateAdmobIds(adUnitId, placementId)
            if (basicError != null) {
                return basicError
            }

            if (TextUtils.isEmpty(biddingToken)) {
                val error =
                    f9.b_2.J(103, "Missing or invalid Mintegral bidding signal in this ad " + "request.")
                Log.w("a", error.toString())
                return error
            }

            return null
        }
    }
}
