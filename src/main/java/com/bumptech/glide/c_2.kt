/*
 * Holds static helpers that the rest of the app calls directly: argument, state and index checks
 * that throw with formatted messages; HTTP header name and value validation; path-data parsing
 * into PathNode arrays; size, duration and relative-time text; stream copying; view collapse and
 * system bar flag changes; serializer lookup; and a remote config fetch. Some helpers build on
 * others in the same companion. R trims its input and then checks each pair with m and t. w
 * shrinks its float buffer with u, and r and q build their messages through c. The companion also
 * keeps shared mutable state: a caches the result of K, and b gates z so only one fetch starts.
 * The abstract members only declare operations that subclasses implement, and none of the
 * companion helpers call them.
 */
package com.bumptech.glide

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.billing.CollapseAnimationListener
import app.billing.MediaScanCallback
import app.cleaner.model.Junk
import com.google.common.util.concurrent.ListenableFuture
import compat.SdkFeatureRegistry
import config.RemoteConfigProvider
import app.executor.Resource
import futures.FutureListener
import futures.FutureState
import futures.FutureWaiter
import graphics.PathNode
import headers.HttpUtil
import http.HeaderList
import app.lock.viewmodel.IconKey
import logging.Log2
import kotlinx.serialization.modules.SerializersModule
import reflection.TypeUtils
import remoteconfig.ConfigCallback
import remoteconfig.ConfigUpdateListener
import serialization.FallbackSerializer
import app.serialization.lookup.AnySerializer as Serializer
import app.serialization.SerializerRegistry
import kotlin.reflect.KType
import utils.CollectionUtils
import vault.VaultMover
import app.work.DeferredTask
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale

abstract class c_2 {

    companion object {

        /**
         * Caches K's result; null means not read yet. It is only set after a successful read, so a
         * failed lookup is retried on the next call.
         */
        @JvmField
        var a: Boolean? = null

        @JvmStatic
        fun b(digits: ArrayList<*>): String {
            val nonBlankString = StringBuilder()
            for (digit in digits) {
                val n = (digit as Number).toInt()
                nonBlankString.append("" + n)
            }
            return nonBlankString.toString()
        }

        @JvmStatic
        fun A(timestamp: Long): String {
            val seconds = timestamp / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            return when {
                seconds < 60 -> "Just now"
                minutes < 60 -> "${minutes.toString()} min${if (minutes > 1L) "s" else ""} ago"
                hours < 24 -> "${hours.toString()} hour${if (hours > 1L) "s" else ""} ago"
                else -> "${days.toString()} day${if (days > 1L) "s" else ""} ago"
            }
        }

        @JvmStatic
        fun I(appName: String): IconKey {
            if (appName.isBlank()) return IconKey.LOW // Low by default
            val nameLower = appName.lowercase()

            // Very high
            val veryHigh = listOf("whatsapp", "instagram", "messenger")
            if (veryHigh.isNotEmpty() && veryHigh.any { nameLower.contains(it) }) return IconKey.VERY_HIGH

            // High; "x" only counts as the whole name
            val high = listOf("facebook", "telegram", "x", "snapchat", "skype", "twitter")
            if (high.isNotEmpty() && high.any { (it != "x" && nameLower.contains(it)) || nameLower == "x" }) return IconKey.HIGH

            // Medium
            val medium = listOf("photo", "album", "gallery", "video", "youtube")
            if (medium.isNotEmpty() && medium.any { nameLower.contains(it) }) return IconKey.MEDIUM

            // Low otherwise
            return IconKey.LOW
        }

        @JvmStatic
        fun K(context: Context): Boolean {
            val cached = a
            if (cached != null) return cached
            try {
                val info = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                // When the app has no meta-data bundle, metaData is null and this line throws the
                // NullPointerException caught below. In that case false is returned without being
                // cached.
                val enabled = info.metaData.getBoolean("firebase_performance_logcat_enabled", false)
                a = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                Log2.getInstance().log("No perf logcat meta data found " + e.message)
            } catch (e: NullPointerException) {
                Log2.getInstance().log("No perf logcat meta data found " + e.message)
            }
            return false
        }

        @JvmStatic
        fun O(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun P(view: View) {
            if (view.visibility == View.VISIBLE) {
                val originalHeight = view.height

                val animator = ValueAnimator.ofInt(originalHeight, 0)
                animator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    val layoutParams = view.layoutParams
                    layoutParams.height = value
                    view.layoutParams = layoutParams
                }

                animator.duration = 300
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addListener(CollapseAnimationListener(originalHeight, view))
                animator.start()
            }
        }

        @JvmStatic
        fun Q(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun c0(junkList: List<Junk>): Long {
            return junkList.sumOf { it.junkSize }
        }

        // Builds headers from alternating names and values, trimming and validating each one.
        @JvmStatic
        fun R(vararg namesAndValues: String): HeaderList {
            // An odd count throws IllegalArgumentException. For example R(" Accept ", " text/html
            // ") becomes ["Accept", "text/html"] before validation.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Works on a copy, so trimming leaves the caller's array unchanged.
            @Suppress("UNCHECKED_CAST")
            val headerList = namesAndValues.clone() as Array<String>

            for (i in headerList.indices) {
                // Typed as nullable because Java callers can pass null elements despite the String
                // signature.
                val header: String? = headerList[i]
                headerList[i] = (header ?: throw IllegalArgumentException("Headers cannot be null")).trim()
            }

            // Walks the array in name/value pairs; i + 1 stays in range because the size was
            // checked to be even.
            for (i in headerList.indices step 2) {
                val headerName = headerList[i]
                val headerValue = headerList[i + 1]

                m(headerName)
                t(headerValue, headerName)
            }

            return HeaderList(headerList)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun Y(window: Window, light: Boolean) {
            when {
                Build.VERSION.SDK_INT >= 35 -> SdkFeatureRegistry.applyApi35(window, light)

                Build.VERSION.SDK_INT >= 30 -> SdkFeatureRegistry.applyApi30(window, light)

                else -> {
                    val view = window.decorView
                    var flags = view.systemUiVisibility

                    // light clears the three layout flags, and dark sets them. Bits outside these
                    // three are kept as they were.
                    flags = if (light) {
                        flags and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
                    } else {
                        flags or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    }
                    view.systemUiVisibility = flags
                }
            }
        }

        @JvmStatic
        fun <T> a(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun y(source: Array<PathNode>): Array<PathNode> {
            return source.map { PathNode(it) }.toTypedArray()
        }

        @JvmStatic
        fun V(value: Long): Int {
            return when {
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> value.toInt()
            }
        }

        @JvmStatic
        fun W(context: Context, path: String) {
            // Passing null MIME types lets the scanner infer the type from the file extension.
            MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanCallback())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun x(file: File) {
            // The canonical path resolves ".." and symlinks first. A file with no parent, such as
            // the filesystem root, needs nothing and returns.
            val parent = file.canonicalFile.parentFile ?: return

            // The mkdirs result is ignored. The isDirectory check that follows catches both a
            // failed create and a parent that exists as a regular file.
            parent.mkdirs()
            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun U(stream: FileInputStream): ByteArray {
            // Starts with a capacity of at least DEFAULT_BUFFER_SIZE (8192), or the stream's
            // available() estimate if larger. The stream is not closed here.
            val estimatedSize = maxOf(DEFAULT_BUFFER_SIZE, stream.available())
            val byteArrayOutputStream = ByteArrayOutputStream(estimatedSize)
            v(stream, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun v(input: FileInputStream, output: OutputStream): Long {
            // Copies until read returns -1 and returns the total byte count. It neither closes nor
            // flushes either stream.
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read = input.read(buffer)
            var bytesCopied = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                bytesCopied += read
                read = input.read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun l(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the key is reported. For example
            // ("id", null) gives "null value in entry: id=null".
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun a0(value: Double): String {
            val totalMinutes = (value * 60).toLong()
            val minutes = totalMinutes % 60
            val hours = totalMinutes / 60

            val result = StringBuilder()

            if (hours > 0) {
                result.append("$hours" + "h ")
            }
            if (minutes > 0 || hours == 0L) {
                result.append("${minutes}m")
            }

            return result.toString().trim()
        }

        @JvmStatic
        fun i(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun o(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun j(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Any?) {
            if (!expression) {
                throw IllegalArgumentException(d_2.u(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun s(condition: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(condition)
            }
        }

        @JvmStatic
        fun p(reference: Any?, errorMessageTemplate: String, future: ListenableFuture<*>?) {
            if (future == null) {
                throw NullPointerException(d_2.u(errorMessageTemplate, reference))
            }
        }

        @JvmStatic
        fun k(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val desc = when {
                    index >= 0 -> {
                        require(size >= 0) { "negative size: $size" }
                        d_2.u("%s (%s) must be less than size (%s)", "index", index, size)
                    }

                    else -> {
                        d_2.u("%s (%s) must not be negative", "index", index)
                    }
                }
                throw IndexOutOfBoundsException(desc)
            }
        }

        @JvmStatic
        fun m(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                require(c in '\u0021'..'\u007e') {
                    HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        @JvmStatic
        fun t(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                require(c == '\t' || c in '\u0020'..'\u007e') {
                    HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (HttpUtil.isSensitiveHeader(name)) "" else ": $value")
                }
            }
        }

        @JvmStatic
        fun u(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }

            val originalLength = original.size
            if (originalLength < 0) {
                throw ArrayIndexOutOfBoundsException()
            }

            val copyTo = minOf(newLength, originalLength)
            val result = FloatArray(newLength)
            System.arraycopy(original, 0, result, 0, copyTo)
            return result
        }

        // Splits path data into command nodes; each command letter starts a new node.
        @JvmStatic
        fun w(pathData: String): Array<PathNode> {
            // i marks where the current segment starts, and j scans ahead for the next command
            // letter. For example "M10,20L30 40Z" yields "M10,20", then "L30 40", and the trailing
            // Z is added after the loop.
            val list = ArrayList<PathNode>()
            var i = 0
            var j = 1

            while (j < pathData.length) {
                // Advance to the next command letter; 'e' and 'E' belong to exponents.
                while (j < pathData.length) {
                    val c = pathData[j]
                    // A product of two differences that is at most 0 means c lies between 'A' and
                    // 'Z', or between 'a' and 'z', inclusive. Without the e/E exclusion, "1e-5"
                    // would be split at the exponent.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') break
                    j++
                }
                // Trims spaces and control characters (anything at or below ' ') around the
                // segment.
                val seg = pathData.substring(i, j).trim { it <= ' ' }
                if (seg.isNotEmpty()) {
                    // z and Z close the path and take no numbers.
                    val params =
                        if (seg[0] == 'z' || seg[0] == 'Z') floatArrayOf()
                        else {
                            try {
                                // Sized to the segment length as an upper bound, since each number
                                // takes at least one character.
                                val out = FloatArray(seg.length)
                                var count = 0
                                // Starts at 1 to skip the command letter.
                                var startK = 1
                                while (startK < seg.length) {
                                    var isExponential = false
                                    var secondDot = false
                                    var foundSeparator = false
                                    var endWithNegOrDot = false
                                    var k = startK
                                    // A '-' ends the current number unless it comes first or
                                    // follows an exponent, and a second '.' also ends it. For
                                    // example "l.5.5-1e-2" parses as 0.5, 0.5 and -0.01.
                                    while (k < seg.length) {
                                        val isPrevExponential = isExponential
                                        isExponential = false
                                        when (seg[k]) {
                                            ' ', ',' -> foundSeparator = true

                                            '-' -> if (k != startK && !isPrevExponential) {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }

                                            '.' -> if (!secondDot) {
                                                secondDot = true
                                            } else {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }

                                            'e', 'E' -> isExponential = true
                                        }
                                        if (foundSeparator) break
                                        k++
                                    }
                                    // Skips empty tokens left by adjacent separators such as ", ".
                                    if (startK < k) {
                                        out[count] = seg.substring(startK, k).toFloat()
                                        count++
                                    }
                                    // A '-' or second '.' starts the next number itself.
                                    startK = if (endWithNegOrDot) k else k + 1
                                }
                                // Shrinks the buffer to the count of numbers actually parsed.
                                u(out, count)
                            } catch (e: NumberFormatException) {
                                // Wraps the parse failure so the message names the segment that
                                // failed.
                                throw RuntimeException("error in parsing \"$seg\"", e)
                            }
                        }

                    list.add(PathNode(seg[0], params))
                }

                // The next segment starts at the command letter just found, and j moves past it so
                // the inner scan looks for the following letter.
                i = j
                j++
            }

            // Add the final command if it has no parameters
            if (j - i == 1 && i < pathData.length) {
                list.add(PathNode(pathData[i], floatArrayOf()))
            }

            return list.toTypedArray()
        }

        @JvmStatic
        fun r(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start in 0..size) {
                        if (end in 0..size) {
                            d_2.u("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            c(end, size, "end index")
                        }
                    } else {
                        c(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun q(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(c(index, size, "index"))
            }
        }

        @JvmStatic
        fun c(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> {
                    d_2.u("%s (%s) must not be negative", desc, index)
                }

                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }

                else -> {
                    d_2.u("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }
        }

        @JvmStatic
        fun n(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun b0(bytes: Long): String {
            val K: Double = 1024.0
            val KB: Double = K
            val MB: Double = K * K
            val GB: Double = K * K * K

            return when {
                bytes < KB -> "$bytes Bytes"
                bytes < MB -> String.format(Locale.US, "%.2f KB", bytes / KB)
                bytes < GB -> String.format(Locale.US, "%.2f MB", bytes / MB)
                bytes < K * GB -> String.format(Locale.US, "%.2f GB", bytes / GB)
                else -> String.format(Locale.US, "%.2f TB", bytes / (K * GB))
            }
        }

        // Looks the serializer up in the caches first, then resolves it and wraps it when the type is nullable.
        @JvmStatic
        fun X(
            classLoader: SerializersModule,
            kType: KType,
            forceNullable: Boolean
        ): Serializer? {
            val type = TypeUtils.classOf(kType)
            // Despite its name, this is true when the type is marked nullable, such as String?. It
            // picks the cache to check and decides whether the result gets wrapped.
            val collection = kType.isMarkedNullable

            // A star projection such as List<*> has a null type and fails here with
            // IllegalArgumentException.
            val args = kType.arguments.map {
                requireNotNull(it.type) {
                    "Star projections in type arguments are not allowed, but had ${it.type}"
                }
            }

            // Four caches are chosen by two questions: whether the type has arguments, and whether
            // it is nullable.
            val cached: Serializer? = if (args.isEmpty()) {
                if (!collection) {
                    SerializerRegistry.intSerializer.get(type)
                } else {
                    SerializerRegistry.longSerializer.get(type)
                }
            } else {
                if (!collection) {
                    SerializerRegistry.stringSerializer.getParametrized(type, args)
                } else {
                    SerializerRegistry.doubleSerializer.getParametrized(type, args)
                }
            }
            if (cached != null) {
                return cached
            }

            // If no serializer is found but the class is polymorphic, FallbackSerializer is used;
            // otherwise the result is null.
            val serializer: Serializer? = if (args.isEmpty()) {
                VaultMover.serializerOrNull(type)
                    ?: if (TypeUtils.isPolymorphic(type)) FallbackSerializer(type) else null
            } else {
                // forceNullable only affects how the argument serializers are resolved. If any
                // argument cannot be resolved, the whole lookup returns null.
                val argSerializers = VaultMover.serializersForArguments(classLoader, args, forceNullable)
                    ?: return null
                VaultMover.parametrizedSerializerOrNull(type, argSerializers, DeferredTask(args, 9))
                    ?: if (TypeUtils.isPolymorphic(type)) FallbackSerializer(type) else null
            }

            // Cache hits have already returned, so this nullable wrapping applies only to
            // serializers resolved just above.
            if (serializer != null) {
                if (collection) {
                    return CollectionUtils.nullable(serializer)
                }
                return serializer
            }
            return null
        }

        @JvmStatic
        fun z(callback: ConfigCallback) {
            if (!b) {
                callback.onUnavailable()
                return
            }
            b = false
            try {
                val firebaseApp = (Resource.getInstance().get(RemoteConfigProvider::class.java) as RemoteConfigProvider)
                    .get("firebase")
                val updateListener = ConfigUpdateListener(firebaseApp, 0)
                val updateListeners = firebaseApp.updateListeners
                // The add and the sync are done together while holding the set's lock.
                synchronized(updateListeners) {
                    @Suppress("UNCHECKED_CAST")
                    (updateListeners.listeners as LinkedHashSet<Any>).add(updateListener)
                    updateListeners.sync()
                }
                // The listener is registered, then prepare runs, and only then does fetch start.
                // Completion is handed to the e_2 listener together with the callback.
                firebaseApp.prepare()
                firebaseApp.fetch()
                    .addOnCompleteListener(com.applovin.impl.sdk.ad.e_2(5, firebaseApp, callback))
            } catch (e: Exception) {
                callback.onUnavailable()
                b = true
            }
        }

        @JvmField
        var b = true

        @JvmField
        var c: Thread? = null

        const val d = 0
        const val e = 0
        const val f = 0
    }

    /**
     * These are abstract declarations with no bodies here, and nothing in this class calls them.
     * Their behaviour is defined entirely by the subclass that implements them.
     */
    abstract fun S(state: FutureWaiter?, newState: FutureWaiter)
    abstract fun T(state: FutureWaiter, newThread: Thread?)
    abstract fun Z(child: View, value: Float): Boolean
    abstract fun L(velocityY: Float): Boolean
    abstract fun M(target: View?): Boolean
    abstract fun N(visualX: Float, visualY: Float): Boolean
    abstract fun C(): Int
    abstract fun D(): Int
    abstract fun E(): Int
    abstract fun F(): Int
    abstract fun J(): Int
    abstract fun G(view: View?): Int
    abstract fun H(parent: CoordinatorLayout?): Int
    abstract fun e0(params: ViewGroup.MarginLayoutParams?, first: Int, second: Int)
    abstract fun B(params: ViewGroup.MarginLayoutParams?): Int
    abstract fun d0(params: ViewGroup.MarginLayoutParams?, value: Int)
    abstract fun d(params: ViewGroup.MarginLayoutParams?): Int
    /**
     * f, g and h share one shape: a FutureState plus two values of the same type. Each returns a
     * Boolean decided by the subclass.
     */
    abstract fun f(p: FutureState?, expected: FutureListener?, update: FutureListener?): Boolean
    abstract fun g(p: FutureState?, a: Any?, b: Any?): Boolean
    abstract fun h(p: FutureState?, expected: FutureWaiter?, update: FutureWaiter?): Boolean
    abstract fun e(f: Int): Float
}
