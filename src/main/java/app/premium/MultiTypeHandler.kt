/*
 * Bundles several unrelated callbacks into one class and picks the behaviour of each interface
 * method by the integer kind fixed at construction. Inset padding, lifecycle dispatch to a
 * DispatchTarget, JSON decoding of crash-report records, protobuf encoding to bytes and handling
 * of a finished report-enqueue Task each switch on kind on their own. Only the kinds a method
 * lists get special handling; any other kind takes that method's else branch instead of failing.
 * No state is shared between calls beyond kind itself, which never changes, so one instance can be
 * reused freely.
 */
package app.premium

import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View
import app.bundle.ProtoRegistry
import app.codec.Sink
import app.components.InstanceFactory
import app.crash.CrashFile
import app.crash.NativeLibrary
import app.crash.RolloutAssignmentBuilder
import app.crash.RolloutVariant
import app.dispatch.ActionDispatcher
import app.dispatch.DispatchArg
import app.dispatch.DispatchTarget
import app.dispatch2.WindowInsetsListener
import app.dispatch2.WindowInsetsState
import app.encoding.ProtoBuilder
import app.graphics.InsetValues
import app.log.Logger
import app.mapping.Mapper
import app.report.CrashReportResult
import app.scan.ui.LoadingLayoutBinding
import app.report.JsonDecoder
import app.transport.BytesEncoder
import app.util.HashUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.FirebasePerfRegistrar
import proto.ProtoMessage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** Shared handler whose behaviour is selected by [kind]. */
class MultiTypeHandler(@JvmField val kind: Int) :
    WindowInsetsListener,
    ActionDispatcher,
    BytesEncoder,
    Continuation<Any, Any>,
    Sink,
    InstanceFactory,
    Mapper,
    JsonDecoder {

    /**
     * Ignores the binding and always selects kind 18, which in then() is the report-enqueue
     * handling.
     */
    constructor(container: LoadingLayoutBinding) : this(18)

    /**
     * Passes the binding straight to FirebasePerfRegistrar.a and returns its result as is; kind
     * plays no part here.
     */
    override fun createComponents(container: LoadingLayoutBinding): Any {
        return FirebasePerfRegistrar.a(container)
    }

    /**
     * Serialises a ProtoMessage to bytes with the shared ProtoRegistry encoder; kind is not read,
     * and any argument that is not a ProtoMessage, null included, fails the cast before any
     * encoding starts.
     */
    override fun apply(obj: Any?): Any {
        val message = obj as ProtoMessage
        val protoBuilder: ProtoBuilder = ProtoRegistry.ENCODER
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            protoBuilder.encode(message, byteArrayOutputStream)
        } catch (unused: IOException) {
            // writing into memory; a failure leaves the bytes written so far
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Turns kind into exactly one lifecycle callback: 5, 6 and 7 pass dispatchArg to onStarted,
     * onEnded and onCancelled, while 8 calls onPaused and every other kind falls to onResumed,
     * neither of them receiving the argument.
     */
    override fun dispatch(dispatchTarget: DispatchTarget, dispatchArg: DispatchArg, z6: Boolean) {
        when (kind) {
            5 -> {
                dispatchTarget.onStarted(dispatchArg)
                return
            }
            6 -> {
                dispatchTarget.onEnded(dispatchArg)
                return
            }
            7 -> {
                dispatchTarget.onCancelled(dispatchArg)
                return
            }
            8 -> {
                dispatchTarget.onPaused()
                return
            }
            else -> {
                dispatchTarget.onResumed()
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun readFromJson(jsonReader: JsonReader): Any {
        // Decodes one JSON object into a NativeLibrary for kind 27, a CrashFile for kind 28, and a
        // rollout assignment for any other kind; unknown keys are skipped, and a key that repeats
        // keeps its last value.
        when (kind) {
            27 -> {
                jsonReader.beginObject()
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "libraryName" -> {
                            libraryName = jsonReader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "arch" -> {
                            arch = jsonReader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "buildId" -> {
                            buildId = jsonReader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // All three fields are required; a key that never appeared leaves its variable
                // null and falls through to the error below.
                if (arch != null && libraryName != null && buildId != null) {
                    return NativeLibrary(arch, libraryName, buildId)
                }
                // Collects the names of the absent fields with a leading space each; for example,
                // an object with only libraryName yields " arch buildId" for the message.
                val missing = StringBuilder()
                if (arch == null) {
                    missing.append(" arch")
                }
                if (libraryName == null) {
                    missing.append(" libraryName")
                }
                if (buildId == null) {
                    missing.append(" buildId")
                }
                throw IllegalStateException(HashUtils.describe(missing, "Missing required properties:"))
            }
            28 -> {
                jsonReader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    if (nextName == "filename") {
                        filename = jsonReader.nextString()
                        if (filename == null) {
                            throw NullPointerException("Null filename")
                        }
                    } else if (nextName == "contents") {
                        // The contents arrive as Base64 text without line breaks; text that is not
                        // valid Base64 makes decode throw IllegalArgumentException instead of
                        // reaching the null check.
                        contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                if (filename != null && contents != null) {
                    return CrashFile(filename, contents)
                }
                val missing = StringBuilder()
                if (filename == null) {
                    missing.append(" filename")
                }
                if (contents == null) {
                    missing.append(" contents")
                }
                throw IllegalStateException(HashUtils.describe(missing, "Missing required properties:"))
            }
            else -> {
                // The builder collects fields in any order as they are met, so the JSON keys need
                // not follow a fixed sequence.
                val builder = RolloutAssignmentBuilder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "parameterKey" -> {
                            val parameterKey: String? = jsonReader.nextString()
                            if (parameterKey == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            builder.parameterKey = parameterKey
                        }
                        "templateVersion" -> {
                            builder.templateVersion = jsonReader.nextLong()
                            // Bit 1 in setFlags records that templateVersion was read, since a
                            // long has no null to mark its absence.
                            builder.setFlags = builder.setFlags or 1
                        }
                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object that must hold both rolloutId and
                            // variantId; it is fully consumed, including endObject, before the
                            // outer loop reads the next key.
                            jsonReader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (jsonReader.hasNext()) {
                                val variantField = jsonReader.nextName()
                                if (variantField == "variantId") {
                                    variantId = jsonReader.nextString()
                                    if (variantId == null) {
                                        throw NullPointerException("Null variantId")
                                    }
                                } else if (variantField == "rolloutId") {
                                    rolloutId = jsonReader.nextString()
                                    if (rolloutId == null) {
                                        throw NullPointerException("Null rolloutId")
                                    }
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                            } else {
                                val missing = StringBuilder()
                                if (rolloutId == null) {
                                    missing.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    missing.append(" variantId")
                                }
                                // A partial variant stops the whole decode, even if the outer
                                // object's other fields were all present.
                                throw IllegalStateException(HashUtils.describe(missing, "Missing required properties:"))
                            }
                        }
                        "parameterValue" -> {
                            val parameterValue: String? = jsonReader.nextString()
                            if (parameterValue == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            builder.parameterValue = parameterValue
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Any check for required outer fields is left to build(); this branch throws only
                // for null strings or an incomplete rolloutVariant.
                return builder.build()
            }
        }
    }

    /**
     * Reads the insets for the fixed type value 519 and writes them into the view's padding, then
     * returns the same windowInsets object it was given.
     */
    override fun applyInsets(insetTarget: View, windowInsets: WindowInsetsState): WindowInsetsState {
        when (kind) {
            0 -> {
                val insets: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            }
            1 -> {
                val insets2: InsetValues = windowInsets.impl.getInsets(519)
                // Kind 1 takes the side and bottom insets but forces top padding to 0, so the view
                // can run under the top edge.
                insetTarget.setPadding(insets2.left, 0, insets2.right, insets2.bottom)
            }
            2 -> {
                val insets3: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom)
            }
            3 -> {
                val insets4: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom)
            }
            4 -> {
                val insets5: InsetValues = windowInsets.impl.getInsets(519)
                // Kind 4 keeps the view's current left, top and right padding and replaces only
                // the bottom; with padding 16/16/16/0 and a bottom inset of 48 it ends at
                // 16/16/16/48.
                insetTarget.setPadding(insetTarget.paddingLeft, insetTarget.paddingTop, insetTarget.paddingRight, insets5.bottom)
            }
            10 -> {
                val insets6: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets6.left, insets6.top, insets6.right, insets6.bottom)
            }
            11 -> {
                val insets7: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets7.left, insets7.top, insets7.right, insets7.bottom)
            }
            12 -> {
                val insets8: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets8.left, insets8.top, insets8.right, insets8.bottom)
            }
            13 -> {
                val insets9: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets9.left, insets9.top, insets9.right, insets9.bottom)
            }
            14 -> {
                val insets10: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets10.left, insets10.top, insets10.right, insets10.bottom)
            }
            23 -> {
                val insets11: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets11.left, insets11.top, insets11.right, insets11.bottom)
            }
            24 -> {
                val insets12: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets12.left, insets12.top, insets12.right, insets12.bottom)
            }
            else -> {
                // Kinds 0, 2, 3, 10 to 14, 23, 24 and every unlisted kind apply all four inset
                // sides as they are.
                val insets13: InsetValues = windowInsets.impl.getInsets(519)
                insetTarget.setPadding(insets13.left, insets13.top, insets13.right, insets13.bottom)
            }
        }
        return windowInsets
    }

    /**
     * Returns a boxed Boolean for kind 18, the constant 403 for kind 19, and -1 for any other
     * kind, so callers must know the kind to read the result.
     */
    override fun then(task: Task<Any>): Any {
        val code: Int
        when (kind) {
            18 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    // Only reached on success, where the task result is expected to be a
                    // CrashReportResult; any other type throws ClassCastException.
                    val crashReportResult = task.result as CrashReportResult
                    val logger = Logger.shared
                    logger.log("Crashlytics report successfully enqueued to DataTransport: " + crashReportResult.reportId)
                    val file: File = crashReportResult.reportFile
                    val delete = file.delete()
                    // Set before the deletion result is checked, so a report file that cannot be
                    // deleted is still reported as enqueued and only logs an error.
                    enqueued = true
                    if (delete) {
                        logger.log("Deleted report file: " + file.path)
                    } else {
                        logger.logError("Crashlytics could not delete report file: " + file.path, null)
                    }
                } else {
                    // Failure is logged with the task's exception and reported as false, and the
                    // report file is left on disk.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    enqueued = false
                }
                return enqueued
            }
            19 -> code = 403
            else -> code = -1
        }
        return code
    }
}
