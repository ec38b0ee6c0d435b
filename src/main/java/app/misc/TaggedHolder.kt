/*
 * Packs many unrelated jobs into one class: the integer kind chosen by a constructor decides what
 * the two untyped slots, first and second, hold, and every method casts those slots to the types
 * it expects. A method called on a holder built for another kind fails with a ClassCastException
 * or a null error. The jobs are a progress dialog with its view binding, reading and writing the
 * persisted installation JSON file, a cross-process file lock, reference-counted per-key locks
 * with pooled wrappers, digest-based safe keys with a cache, a crash-report continuation, ad SDK
 * init callbacks, and building rollout state from two config stores. Some members keep state in
 * the slots themselves: getInstallationFile caches its file in first, and release() edits the map
 * in first and the pool in second.
 */
package app.misc

import util.DigestCache
import util.Assertions
import util.HexDigits
import util.ErrorHolder
import app.tasks.AnimatorUpdateDispatcher
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textview.MaterialTextView
import com.google.common.util.concurrent.n0
import com.mbridge.msdk.out.SDKInitStatusListener
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import encoding.CacheKey
import encoding.SpecsViewHolder
import encoding.ResourceEncoder
import drawables.DrawableResource
import ui.chips.ResultHeader
import ui.chips.ClickListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.Charset
import java.util.ArrayDeque
import bitmap.AnimatedImageResource
import bitmap.BitmapEncoder
import bitmap.BitmapResource
import bitmap.ResourceListener
import bitmap.SizedBuffer
import org.json.JSONException
import org.json.JSONObject
import app.premium.ResultCallback
import app.dispatch2.WindowInsetsListener
import app.dispatch2.WindowInsetsCompat
import reports.CrashReporter
import reports.CrashFileFilter
import databinding.Bundle2
import reportfiles.FileStore
import reportfiles.FileCleaner
import locks.BoundedPool
import checks.Preconditions
import config.ConfigContainer
import config.ConfigStore
import rollouts.RolloutsState
import rollouts.RolloutsStateBuilder
import exceptions.ConfigParseException
import app.executor.AdState
import app.executor.Resource
import app.fragment.effects.ActivityBinding
import support.CollectionArbiter
import support.InstanceFactory
import installations.PersistedInstallationData
import enums.StatusCodes
import fonts.TypefaceResult
import executors.CompatExecutor
import repository.ItemRepository
import ads.AdCallback
import geometry.Insets
import pool.BitmapPool
import app.state.BundleCallback
import app.state.PageLoader
import app.text.StringSearchUtil
import malware.scan.AntiVirusScanState
import runnables.ScanStateUpdater
import app.cache.CacheDelegate
import app.cache.ChipGroupChangeListener
import web.AudioCallback
import components.ComponentSource
import decode.HeaderDecodeListener
import pools.Pools
import digest.DigestFactory
import strings.Strings

/**
 * Shared holder of two values whose meaning and behaviour depend on [kind].
 */
class TaggedHolder(
    val kind: Int, @JvmField var first: Any?, var second: Any?
) : WindowInsetsListener, ResourceEncoder, ResourceListener, AdCallback, SDKInitStatusListener,
    SuccessContinuation<Any?, Any?> {

    /**
     * The flag is ignored; both slots start null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 6 passes webView to Preconditions.checkNotNull before storing it in first, with the
     * callback in second.
     */
    constructor(webView: WebView?, callback: AudioCallback?) : this(6, null, null) {
        Preconditions.checkNotNull(webView, "WebView is null")
        first = webView
        second = callback
    }

    /**
     * The argument order is reversed from the primary constructor: the value comes first and the
     * kind last, and first stays null.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second)

    /**
     * The kind picks default contents. Kind 1 gets a digest cache of capacity 1000 and a
     * thread-safe pool of 10 digest holders, as getSafeKey needs. Kind 7 gets one cache delegate
     * shared with a chip listener. Any other kind gets a HashMap and a BoundedPool(10), the layout
     * release() expects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            1 -> {
                first = DigestCache(1000L)
                second = Pools.threadSafe(10, DigestFactory())
            }
            7 -> {
                val delegate = CacheDelegate(0.toByte(), 24)
                first = delegate
                second = ChipGroupChangeListener(delegate, 26)
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = BoundedPool(10)
            }
        }
    }

    /**
     * Kind 20 keeps the Context in first for onInitSuccess; second starts null, and both init
     * callbacks cast it to InitializationCompleteCallback.
     */
    constructor(context: Context) : this(20, context, null)

    /**
     * Kind 4 stores the source with a new instance from InstanceFactory.
     */
    constructor(source: ComponentSource) : this(4, source, InstanceFactory.newInstance())

    /**
     * Kind 13 stores the binding with an empty list.
     */
    constructor(binding: Bundle2) : this(13, binding, ArrayList<Any?>())

    /**
     * Kind 16 builds the progress dialog. Before each lookup, missingId is set to that view's id,
     * so a failed lookup reports the first view that could not be found.
     */
    constructor(activity: Activity) : this(16, null, null) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_media_vault_progress, null, false)
        var missingId = R.id.loadingAnimation
        val loadingAnimation = com.bumptech.glide.f_2.i(R.id.loadingAnimation, view) as LottieAnimationView?
        if (loadingAnimation != null) {
            missingId = R.id.tvCurrent
            val tvCurrent = com.bumptech.glide.f_2.i(R.id.tvCurrent, view) as MaterialTextView?
            if (tvCurrent != null) {
                missingId = R.id.tv_title
                val tvTitle = com.bumptech.glide.f_2.i(R.id.tv_title, view) as TextView?
                if (tvTitle != null) {
                    missingId = R.id.tvTotal
                    val tvTotal = com.bumptech.glide.f_2.i(R.id.tvTotal, view) as MaterialTextView?
                    if (tvTotal != null) {
                        // The layout root must be a CardView, or this cast throws.
                        val root = view as CardView
                        val binding = Bundle2(root, loadingAnimation, tvCurrent, tvTitle, tvTotal)
                        val dialog = Dialog(activity)
                        dialog.setCancelable(false)
                        dialog.setContentView(root)
                        // ColorDrawable(0) is fully transparent, so only the card is visible.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        // The width is 95% of the screen; for example, 1080 px gives 1026. A
                        // height of -2 is wrap-content.
                        val width = (activity.resources.displayMetrics.widthPixels * 0.95).toInt()
                        dialog.window?.setLayout(width, -2)
                        // Dialog in first and binding in second is the layout that dismiss,
                        // showProgressDialog and animateCountTo read.
                        first = dialog
                        second = binding
                        return
                    }
                }
            }
        }
        // This point is reached only when one of the view lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Kind 3 builds gradient stops. Both arrays are sized by colors, so positions must have at
     * least as many entries, and the elements must be Int and Float, or the loop throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) :
            this(3, IntArray(colors.size), FloatArray(colors.size)) {
        for (index in 0 until colors.size) {
            (first as IntArray)[index] = colors[index] as Int
            (second as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Two stops, placed at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) :
            this(3, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * Kind 27 keeps the lower and upper insets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) :
            this(27, Insets.of(bounds.lowerBound), Insets.of(bounds.upperBound))

    /**
     * Three stops, placed at 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) :
            this(3, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * Kind 29 keeps the task in first and the reporter in second, as then() expects.
     */
    constructor(b1: CrashReporter, task: Task<*>?)
            : this(29, task, b1)

    /**
     * A null first throws UninitializedPropertyAccessException rather than a plain
     * NullPointerException.
     */
    fun dismiss() {
        val dialog = first as Dialog?
            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        dialog.dismiss()
    }

    /**
     * The whole file is read in 16 KiB chunks. A missing, unreadable or malformed file yields an
     * empty JSONObject, so every field below falls back to its default.
     */
    fun readInstallation(): PersistedInstallationData {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(16384)

        val snapshot: JSONObject = try {
            FileInputStream(getInstallationFile()).use { input ->
                while (true) {
                    val count = input.read(chunk, 0, 16384)
                    if (count < 0) {
                        break
                    }
                    buffer.write(chunk, 0, count)
                }
            }
            JSONObject(buffer.toString())
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }

        // Absent strings become null; absent numbers become 0, so createdAt and expiresIn read 0
        // when they were never stored.
        val fid = snapshot.optString("Fid", null)
        val statusRaw = snapshot.optInt("Status", 0)
        val token = snapshot.optString("AuthToken", null)
        val refresh = snapshot.optString("RefreshToken", null)
        val createdAt = snapshot.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = snapshot.optLong("ExpiresInSecs", 0L)
        val errorMessage = snapshot.optString("FisError", null)

        // The stored code indexes the table from StatusCodes.values(5). A code outside that table
        // throws, and an entry of 0 is rejected as a missing status.
        val status = StatusCodes.values(5)[statusRaw]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        // Both timestamps are always set, so the flags hold both bits.
        val setFlags = 3
        // A non-zero status returns the record, with its fields passed in the order
        // PersistedInstallationData expects.
        if (setFlags == 3 && status != 0) {
            return PersistedInstallationData(fid, status, token, refresh, expiresIn, createdAt, errorMessage)
        }
        val missing = StringBuilder()
        if (status == 0) {
            missing.append(" registrationStatus")
        }
        if ((setFlags and 1) == 0) {
            missing.append(" expiresInSecs")
        }
        if ((setFlags and 2) == 0) {
            missing.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(Strings.prepend(missing, "Missing required properties:"))
    }

    /**
     * Writes the same keys that readInstallation reads. The JSON goes to a temp file in filesDir
     * and is then renamed onto the installation file, so a partly written file never replaces the
     * old one. JSON and IO errors are caught and dropped, so callers get no signal that a write
     * failed.
     */
    fun writeInstallation(data: PersistedInstallationData) {
        try {
            val payload = JSONObject()
            payload.put("Fid", data.fid)
            payload.put("Status", StatusCodes.toCode(data.status))
            payload.put("AuthToken", data.authToken)
            payload.put("RefreshToken", data.refreshToken)
            payload.put("TokenCreationEpochInSecs", data.tokenCreationEpochInSecs)
            payload.put("ExpiresInSecs", data.expiresInSecs)
            payload.put("FisError", data.fisError)

            // checkNotDeleted runs before the app context is used for the temp directory.
            val resource = second as Resource
            resource.checkNotDeleted()
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", resource.context.filesDir)
            try {
                FileOutputStream(tempFile).use {
                    it.write(payload.toString().toByteArray(Charset.forName("UTF-8")))
                }
            } catch (e: IOException) {
                // The temp file is removed before the error is rethrown to the outer catch.
                tempFile.delete()
                throw e
            }

            val destination = getInstallationFile()
            // A failed rename raises an IOException, which the outer catch absorbs.
            if (!tempFile.renameTo(destination)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    @Throws(ConfigParseException::class)
    fun buildRolloutsState(update1: ConfigContainer): RolloutsState {
        val rolloutAssignments = update1.rolloutMetadata
        val templateVersion = update1.templateVersion
        val activeRollouts1 = HashSet<Any?>()

        for (index in 0 until rolloutAssignments.length()) {
            try {
                val rollout = rolloutAssignments.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val parameterKeys = rollout.getJSONArray("affectedParameterKeys")

                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            parameterKeys
                        )
                    )
                }

                // Only index 0 is used; an empty key array gives the key "".
                val parameterKey = parameterKeys.optString(0, "")

                // getBlocking may return null, and a missing key is caught; both leave the value
                // null so the second store is tried.
                val activeSnapshot = (first as ConfigStore).getBlocking()
                var affectedParameterValue: String? = activeSnapshot?.let {
                    try {
                        it.configs.getString(parameterKey)
                    } catch (ignored: JSONException) {
                        null
                    }
                }

                // Example: key "x" absent from the first store but "5" in the second gives "5";
                // absent from both gives "".
                if (affectedParameterValue == null) {
                    val defaultsSnapshot = (second as ConfigStore).getBlocking()
                    affectedParameterValue = defaultsSnapshot?.let {
                        try {
                            it.configs.getString(parameterKey)
                        } catch (ignored: JSONException) {
                            null
                        }
                    } ?: ""
                }

                val builder = RolloutsStateBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = affectedParameterValue
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                activeRollouts1.add(builder.build())
            } catch (e: JSONException) {
                throw ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }

        return RolloutsState(activeRollouts1)
    }

    /**
     * Resolves the file once, with double-checked locking on this, and caches it in first. The
     * name embeds the persistence key, and noBackupFilesDir is preferred, with a one-time move
     * from filesDir.
     */
    fun getInstallationFile(): File {
        if (first as File? == null) {
            synchronized(this) {
                if (first as File? == null) {
                    val fileName = "PersistedInstallation." + (second as Resource).getPersistenceKey() + ".json"
                    val app = second as Resource
                    app.checkNotDeleted()
                    val encryptedPreferencesFile = File(app.context.noBackupFilesDir, fileName)
                    // The no-backup path is cached before any checks, so later calls return it
                    // even when this call ends up returning the old file.
                    first = encryptedPreferencesFile

                    if (encryptedPreferencesFile.exists()) {
                        return first as File
                    }

                    // Move a file left in the backed-up directory.
                    val backupApp = second as Resource
                    backupApp.checkNotDeleted()
                    val legacyFile = File(backupApp.context.filesDir, fileName)
                    // The move is tried only when the old file exists. If the rename fails, this
                    // call returns the old path and logs the error.
                    if (legacyFile.exists() && !legacyFile.renameTo(first as File)) {
                        Log.e(
                            "PersistedInstallation", "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        return legacyFile
                    }
                }
            }
        }
        return first as File
    }

    /**
     * Used on the kind 11 holder made by acquireFileLock. The lock is released before its channel
     * closes, and IO errors are logged rather than thrown.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Drops one waiter from the lock wrapper for safeKey1. When the count reaches 0, the wrapper
     * leaves the map and goes back to the pool. Example: count 2 becomes 1 and the entry stays;
     * count 1 becomes 0 and the entry is removed.
     */
    fun release(safeKey1: String) {
        val lockWrapper: CacheFileType
        synchronized(this) {
            val found = (first as HashMap<String, CacheFileType>)[safeKey1]
            // The key must already be in the map; otherwise checkNotNull fails.
            Assertions.checkNotNull(found, "Argument must not be null")
            lockWrapper = found!!
            val threads = lockWrapper.interestedThreads
            // Releasing a key whose count is already below 1 is an error.
            if (threads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: ${safeKey1}, interestedThreads:" +
                            " ${lockWrapper.interestedThreads}"
                )
            }
            lockWrapper.interestedThreads = threads - 1
            if (lockWrapper.interestedThreads == 0) {
                val removed = (first as HashMap<String, CacheFileType>).remove(safeKey1)
                // The map must have held this exact wrapper for the key.
                if (removed != lockWrapper) {
                    throw IllegalStateException(
                        ("Removed the wrong lock, expected to remove: ${lockWrapper}" +
                                ", but actually removed: ${removed}, safeKey: $safeKey1")
                    )
                }
                val pool = second as BoundedPool
                val queue = pool.queue as ArrayDeque<CacheFileType?>
                synchronized(queue) {
                    // At most 10 spare wrappers are kept; any extra one is simply dropped.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        // Unlocks after leaving the monitor, so the map is not held during the unlock. The caller
        // must hold this lock.
        lockWrapper.lock.unlock()
    }

    /**
     * If the decode recorded an error, the bitmap goes back to the pool before the error is
     * thrown, so it is not lost.
     */
    override fun onDecodeComplete(bitmap1: Bitmap?, pool1: BitmapPool) {
        val error = (second as ErrorHolder).error
        if (error != null) {
            if (bitmap1 != null) {
                pool1.put(bitmap1)
            }
            throw error
        }
    }

    /**
     * Turns the key's digest into a string of two hex digits per byte, cached in the DigestCache
     * from kind 1. Every read and write of the cache locks the cache object.
     */
    fun getSafeKey(key1: CacheKey): String {
        var safeKey: String? = null
        synchronized(first as DigestCache) {
            safeKey = (first as DigestCache).get(key1) as String?
        }
        if (safeKey == null) {
            // Digest holders come from the pool in second and are always returned in the finally
            // block.
            val messageDigest = (second as Pools.Pool<DigestHolder>).acquire()
            try {
                key1.updateDigest(messageDigest.digest)
                val bytes = messageDigest.digest.digest()
                // HexDigits.buffer is shared, so it is locked while being filled and copied into
                // the String. It must hold at least twice the digest length.
                val hexBuffer = HexDigits.buffer
                synchronized(hexBuffer) {
                    for (index in bytes.indices) {
                        // Bytes are signed: -93 widens to 0xFFFFFFA3, and masking with 0xff gives
                        // 0xA3, so the indexes are 10 for the high nibble and 3 for the low
                        // nibble.
                        val value = bytes[index].toInt()
                        val position = index * 2
                        val digits = HexDigits.digits
                        hexBuffer[position] = digits[(value and 0xff) ushr 4]
                        hexBuffer[position + 1] = digits[value and 0xf]
                    }
                    safeKey = String(hexBuffer)
                }
            } finally {
                (second as Pools.Pool<DigestHolder>).release(messageDigest)
            }
        }
        // The entry is stored even on a cache hit, writing the same value back.
        synchronized(first as DigestCache) {
            (first as DigestCache).put(key1, safeKey)
            return safeKey!!
        }
    }

    /**
     * A result code of 0 sends the typeface to the repository in first; any other code is sent to
     * it instead. Both paths run on the executor in second.
     */
    fun onTypefaceResult(result1: TypefaceResult) {
        val executor = second as CompatExecutor
        val callback = first as ItemRepository
        val code = result1.result
        if (code == 0) {
            executor.execute(n0(14, callback, result1.typeface))
            return
        }
        executor.execute(com.google.android.material.datepicker.g_2(code, 3, callback))
    }

    /**
     * Continuation for kind 29, fed whether collection is enabled. False deletes cached reports
     * from the root dir (through the crash filter) and from the reports, sessions and native dirs,
     * resolves reportsHandled, and returns a completed task. True resolves the arbiter's task
     * source and chains after the task in first.
     */
    override fun then(task1: Any?): Task<Any?> {
        val enabled = task1 as Boolean
        val crashReporter: CrashReporter = second as CrashReporter
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = crashReporter.fileStore
            val filter: CrashFileFilter = CrashReporter.crashFileFilter
            for (file in FileStore.toList((fileStore.rootDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val store = (crashReporter.reportManager.persistence as FileCleaner).store
            FileCleaner.deleteAll(FileStore.toList((store.reportsDir as File).listFiles()))
            FileCleaner.deleteAll(FileStore.toList((store.sessionsDir as File).listFiles()))
            FileCleaner.deleteAll(FileStore.toList((store.nativeDir as File).listFiles()))
            crashReporter.reportsHandled.trySetResult(null)
            return Tasks.forResult<Any?>(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = enabled
        val arbiter: CollectionArbiter = crashReporter.collectionArbiter
        if (!booleanValue) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.taskSource as TaskCompletionSource<Any?>).trySetResult(null)
        // ResultCallback(this, 6) runs on the worker executor once the task in first succeeds.
        return (first as Task<Any?>).onSuccessTask(crashReporter.worker.executor, ResultCallback(this, 6))
    }

    /**
     * The resource must wrap a BitmapDrawable. Its bitmap is rewrapped with the pool from first
     * and handed to the encoder in second.
     */
    override fun encode(
        resource1: Any?, file1: File?, options1: SpecsViewHolder?
    ): Boolean {
        val bitmapDrawable =
            (resource1 as DrawableResource).get() as BitmapDrawable
        return (second as BitmapEncoder).encode(
            BitmapResource(bitmapDrawable.bitmap, first as BitmapPool), file1, options1
        )
    }

    /**
     * Always 2, whatever the options.
     */
    override fun getEncodeStrategy(options1: SpecsViewHolder?): Int {
        return 2
    }

    /**
     * If either tag is 1, COPPA is set to true. Otherwise, if either tag is 0, it is set to false.
     * Otherwise nothing is set. Example: tfcd 0 and tfua -1 give false. Success is reported in
     * every case.
     */
    override fun onInitSuccess() {
        val mContext = first as Context
        val sdk = MintegralMediationAdapter.d
        val tfcd = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        val tfua = MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent
        if (tfcd != 1 && tfua != 1) {
            if (tfcd == 0 || tfua == 0) {
                sdk.setCoppaStatus(mContext, false)
            }
        } else {
            sdk.setCoppaStatus(mContext, true)
        }

        (second as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The error is built with code 105; its message goes to the callback, and the full error is
     * logged.
     */
    override fun onInitFail(message: String?) {
        val error = AdState.createAdapterError(105, message)
        (second as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * The four stored values are copied into a new ClickListener, so onApplyInsets gets its own
     * copy and the object in second is never passed on.
     */
    override fun onApplyWindowInsets(view1: View, insets1: WindowInsetsCompat): WindowInsetsCompat {
        val listener = first as ResultHeader
        val initial = second as ClickListener
        val clickListener = ClickListener().apply {
            start = initial.start
            top = initial.top
            end = initial.end
            bottom = initial.bottom
        }
        return listener.onApplyInsets(view1, insets1, clickListener)
    }

    /**
     * Sets the mark limit to the current buffer size while holding the stream's lock.
     */
    override fun onObtainBounds() {
        val stream = first as SizedBuffer
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun onAdImpression() {
    }

    /**
     * Events without a name are ignored. A params bundle whose "_o" is "clx" goes to first;
     * anything else, including params that are missing and replaced by an empty Bundle, goes to
     * second. A null listener drops the event.
     */
    fun onAnalyticsEvent(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val eventName = extras.getString("name")
        if (eventName != null) {
            var params: Bundle? = extras.getBundle("params")
            params = params ?: Bundle()
            val listener: BundleCallback? = if ("clx" == params.getString("_o")) {
                first as PageLoader?
            } else {
                second as ResultCallback?
            }
            if (listener != null) {
                listener.onEvent(params, eventName)
            }
        }
    }

    override fun onAdLoaded() {
    }

    /**
     * Kind 22 posts update code 12 for the antivirus screen, kind 23 posts code 13 for the apps
     * scan, and any other kind posts code 14 for the files scan. Each is posted to the main looper
     * 10 ms later.
     */
    override fun onAdClosed() {
        when (kind) {
            22 -> {
                Handler(Looper.getMainLooper())
                    .postDelayed(ScanStateUpdater(12, first as AntivirusActivity, second as AntiVirusScanState), 10L)
            }
            23 -> {
                Handler(Looper.getMainLooper())
                    .postDelayed(ScanStateUpdater(13, first as AppsScanActivity, second as AntiVirusScanState), 10L)
            }
            else -> {
                Handler(Looper.getMainLooper())
                    .postDelayed(ScanStateUpdater(14, first as FilesScanActivity, second as AntiVirusScanState), 10L)
            }
        }
    }

    /**
     * Only kind 27 prints its bounds; every other kind uses the default.
     */
    override fun toString(): String {
        return when (kind) {
            27 -> "Bounds{lower=" + first as Insets + " upper=" + second as Insets + "}"
            else -> super.toString()
        }
    }

    // The progress-dialog calls in the instance form the vault screens use.
    fun showProgressDialog(title: String, maxProgress: Int, type: Int = 0, defaults: Int = 0) =
        showProgressDialog(this, title, maxProgress, type, defaults)

    /**
     * Same as dismiss().
     */
    fun dismissDialog() = dismiss()

    fun animateCountTo(target: Int) = animateCountTo(this, target)

    /**
     * Same as animateCountTo.
     */
    fun updateProgress(target: Int) = animateCountTo(this, target)

    companion object {
        // Decodes through ImageDecoder with a header listener carrying the size limits and
        // options. Any result that is not an AnimatedImageDrawable, such as one from a static
        // image, is rejected with an IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source1: ImageDecoder.Source, maxSize1: Int, minSize1: Int, options1: SpecsViewHolder?
        ): AnimatedImageResource {
            val decodingListener = HeaderDecodeListener(maxSize1, minSize1, options1)
            val is28Drawable = ImageDecoder.decodeDrawable(source1, decodingListener)
            if (is28Drawable !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: "
                            + is28Drawable
                )
            }
            return AnimatedImageResource(is28Drawable, 2)
        }

        @JvmStatic
        fun animateCountTo(holder: TaggedHolder, target: Int) {
            val binding = holder.second as Bundle2?
                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
            val current = StringSearchUtil.toIntOrNull((binding.tvCurrent as MaterialTextView).text.toString())

            ValueAnimator.ofInt(current ?: 0, target).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                addUpdateListener(
                    AnimatorUpdateDispatcher(binding, 4)
                )
            }.start()
        }

        @JvmStatic
        fun acquireFileLock(context1: Context): TaggedHolder? {
            var channel1: FileChannel? = null
            var lock1: FileLock? = null
            var failure: Throwable? = null
            try {
                channel1 = RandomAccessFile(File(context1.filesDir, "generatefid.lock"), "rw").channel
                lock1 = channel1.lock()
                return TaggedHolder(11, channel1, lock1)
            } catch (e: IOException) {
                failure = e
            } catch (e: Error) {
                failure = e
            } catch (e: OverlappingFileLockException) {
                failure = e
            }

            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure)
            try {
                lock1?.release()
            } catch (e: IOException) {
            }

            try {
                // Closes the channel opened before the failure; close errors are ignored.
                channel1?.close()
            } catch (e: IOException) {
            }

            return null
        }

        // Bit 4 of defaults set means the type was left at its default value.
        @JvmStatic
        fun showProgressDialog(holder: TaggedHolder, title: String, maxProgress: Int, type: Int, defaults: Int) {
            var animationType = type
            // Example: defaults 4 with type 3 gives animation 0, the hide animation.
            if ((defaults and 4) != 0) {
                animationType = 0
            }
            val binding = holder.second as Bundle2?
                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
            val current: TextView = binding.tvCurrent as MaterialTextView
            val total: TextView = binding.tvTotal as MaterialTextView
            val animation = binding.loadingAnimation as LottieAnimationView
            (binding.tvTitle as TextView).text = title
            // With maxProgress 12, the counters read "1" and " / 12".
            total.text = " / $maxProgress"
            current.text = 1.toString()

            // Types 2, 3 and 5 also pass both counter views to com.bumptech.glide.c_2.O; type 4
            // sets the delete animation without that. Values outside 0 to 5 keep whatever
            // animation the view already had.
            when (animationType) {
                0 -> animation.setAnimation(R.raw.hide)
                1 -> animation.setAnimation(R.raw.unhide)
                2 -> {
                    animation.setAnimation(R.raw.delete)
                    com.bumptech.glide.c_2.O(current)
                    com.bumptech.glide.c_2.O(total)
                }
                3 -> {
                    animation.setAnimation(R.raw.restore)
                    com.bumptech.glide.c_2.O(current)
                    com.bumptech.glide.c_2.O(total)
                }
                4 -> animation.setAnimation(R.raw.delete)
                5 -> {
                    animation.setAnimation(R.raw.delete)
                    com.bumptech.glide.c_2.O(current)
                    com.bumptech.glide.c_2.O(total)
                }
            }

            // The dialog is shown only after the title, counters and animation are set.
            val dialog = holder.first as Dialog?
                ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
            dialog.show()
        }
    }
}
