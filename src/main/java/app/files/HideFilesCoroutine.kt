/*
 * Holds the bodies of two coroutine blocks, chosen by mode. Mode 0 launches a HolderUpdateTask on
 * the given dispatcher and assigns the returned job to the holder. Any other mode copies each
 * listed media file into the vault's hidden directory under a generated name, deletes the source,
 * records a hidden entity in the vault and reports progress. invoke calls create to build a fresh
 * instance that carries the scope and the completion, then runs invokeSuspend on it once.
 * invokeSuspend makes no suspending calls, so each block runs to its end in that single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.files

import android.util.Log
import androidx.recyclerview.widget.g0_2
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import hidden.HiddenVault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tasks.HolderUpdateTask
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body shared by two tasks: [mode] 0 launches a job and stores it in the target,
 * any other mode moves media files into the hidden vault.
 */
internal class HideFilesCoroutine(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * create sets this from its value argument, and invokeSuspend casts it to CoroutineScope. An
     * instance made straight from the constructor has it null, so invokeSuspend must not run on
     * such an instance.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Copies target, payload and extra into a new instance, cast to the types this mode needs, and
     * uses completion as its continuation. An argument of the wrong type fails here with
     * ClassCastException, before any work starts.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                val task = HideFilesCoroutine(
                    target as g0_2,
                    payload as CoroutineDispatcher,
                    extra as Array<*>,
                    completion as Continuation<Any?>,
                    0
                )
                task.scope = value
                return task as Continuation<Unit>
            }
            else -> {
                val task = HideFilesCoroutine(
                    target as HiddenVault,
                    payload as ArrayList<*>,
                    extra as Function1<*, *>,
                    completion as Continuation<Any?>,
                    1
                )
                task.scope = value
                return task as Continuation<Unit>
            }
        }
    }

    /**
     * Mode 0 drops the block's result and returns Unit. Other modes return whatever invokeSuspend
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        when (mode) {
            0 -> {
                val task = create(scope, completion) as HideFilesCoroutine
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(scope, completion) as HideFilesCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val scope = this.scope as CoroutineScope
                // Rethrows a failure carried in result before any work starts. When called from
                // invoke, result is always Result.success(Unit).
                result.getOrThrow()
                val holder = target as g0_2
                // launch does not wait for HolderUpdateTask, so this block returns as soon as the
                // job is started.
                holder.b = scope.launch(
                    payload as CoroutineDispatcher,
                    block = HolderUpdateTask(holder, extra as Array<*>, null, 6)
                )
                return Unit
            }
            else -> {
                val vault = target as HiddenVault
                val scope = this.scope as CoroutineScope
                result.getOrThrow()
                val logResult: Int = try {
                    Log.d("HideFiles", "Starting the hideFiles operation")
                    val hiddenDir = HiddenVault.getHiddenDirectory(vault)
                    // A .nomedia file makes Android media scanners skip the hidden directory. If
                    // creating it fails, the error is printed and hiding goes on.
                    val noMediaFile = File(hiddenDir, ".nomedia")
                    if (!noMediaFile.exists()) {
                        try {
                            noMediaFile.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // One target folder per media type, created on first use
                    val typeDirs = LinkedHashMap<String, File>()
                    val mediaList = payload as ArrayList<MediaInfoModel>
                    val onProgress = extra as (Int) -> Any?
                    mediaList.forEachIndexed { index, model ->
                        val position = index + 1
                        // Throws CancellationException once the scope's job is cancelled, and the
                        // catch below logs it. Files already moved stay hidden, and files not yet
                        // reached stay where they were.
                        scope.coroutineContext.ensureActive()
                        val sourceFile = File(model.path)
                        if (!sourceFile.exists()) {
                            Log.w("HideFiles", "File does not exist: " + model.path)
                            // A missing source still reports its position, so missing files do not
                            // hold the progress count back.
                            onProgress(position)
                        } else {
                            Log.d("HideFiles", "Hiding file: " + model.path)
                            val typeDir = typeDirs.getOrPut(model.type) {
                                val dir = File(hiddenDir, model.type)
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                dir
                            }
                            // The name joins the key from generateRandomKey, the result of gh.i.C
                            // on the source file, and a .hide suffix. The file goes into the
                            // folder cached for its media type.
                            val hiddenName = HiddenVault.generateRandomKey(vault) + gh.i.C(sourceFile) + ".hide"
                            val hiddenFile = File(typeDir, hiddenName)
                            try {
                                // The source is deleted only after copyFile returns. If either
                                // step throws IOException, the loop skips to the next file: no
                                // entity is recorded and no progress is reported for that
                                // position.
                                HiddenVault.copyFile(vault, sourceFile, hiddenFile)
                                sourceFile.delete()
                                Log.d("HideFiles", "File hidden: " + hiddenFile.absolutePath)
                            } catch (e: IOException) {
                                Log.e("HideFiles", "Error copying or deleting file: " + sourceFile.absolutePath, e)
                                return@forEachIndexed
                            }
                            // Runs only after a successful copy, so vault.hiddenFiles gets no
                            // entry for a file whose copy failed.
                            val hiddenItem = vault.toHiddenEntity(model, hiddenFile.absolutePath, hiddenName)
                            vault.hiddenFiles.add(hiddenItem)
                            onProgress(position)
                            Log.d("HideFiles", "Progress: " + position + " of " + mediaList.size)
                            com.bumptech.glide.c_2.W(vault.context, sourceFile.absolutePath)
                        }
                    }
                    Log.d("HideFiles", "Finished hiding files.")
                } catch (e: CancellationException) {
                    Log.e("HideFiles", "Operation cancelled", e)
                } catch (e: IOException) {
                    Log.e("HideFiles", "IOException occurred", e)
                }
                return logResult
            }
        }
    }
}
