/*
 * Runs one of several coroutine bodies, chosen by caseIndex, each written as a resumable state
 * machine. In each body, label records where the body stopped, and firstArg, secondArg, thirdArg
 * and receiver hold its arguments plus any value it needs after a suspension. The constructors
 * fill those slots in a case-specific layout. create copies them into a fresh instance with a new
 * completion, binding the incoming value to receiver where the case expects a scope or collector.
 * invoke then calls create and invokeSuspend in that order. A body returns COROUTINE_SUSPENDED
 * when a callee suspends, and is re-entered through invokeSuspend with the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import adapter.AdapterUpdateTask
import android.app.Activity
import android.content.Context
import androidx.work.impl.workers.ConstraintTrackingWorker
import callback.ProgressCallback
import com.applovin.impl.v9_2
import com.google.common.util.concurrent.ListenableFuture
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.components.MediaLoaderState
import entity.StoredMediaFile
import files.StoredMediaManager
import format.SizeFormatter
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import loader.MediaQuery
import model.MediaItem
import network.JsonRequest
import org.json.JSONObject
import query.StoredMediaQuery
import state.LoadStatus
import state.MediaType
import v9.t1_2
import viewmodel.MediaLoaderViewModel

// Several suspend blocks share this class; caseIndex selects the one that runs.
internal class k_2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Zero means the body has not started; each positive value names one resume point, and a body
     * throws IllegalStateException for any value it never assigns.
     */
    var label: Int = 0
    /**
     * Never changes after construction. create passes it on to the copy, so a copied instance runs
     * the same body as its source.
     */
    val caseIndex: Int
    /**
     * Mutable because some bodies reuse it as scratch storage: case 1 parks its action here while
     * waiting on the lock, then clears it.
     */
    var firstArg: Any? = null
    /**
     * The meaning of secondArg and thirdArg depends on caseIndex; read the matching constructor
     * and invokeSuspend branch together to see which value lands where.
     */
    val secondArg: Any?
    val thirdArg: Any?
    var receiver: Any? = null

    /**
     * Builds the case 2 body. receiver stays null here and is filled with the coroutine scope when
     * create makes the running copy.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 2
        firstArg = lifecycle
        secondArg = state
        thirdArg = block
    }

    // Fetches JSON over HTTPS and hands it to the success callback, or a message to the error callback.
    private fun fetchJson(result: Result<Any?>): Any? {
        // The same error callback serves two failure routes: a non-200 status and any exception
        // thrown while connecting, reading, parsing or running the success callback.
        val onError = thirdArg as Function2<Any?, Any?, Any?>
        val coroutineSuspended = COROUTINE_SUSPENDED
        val failure: Exception
        // Labels 1 and 2 resume after the success callback and the bad-status callback. Label 3
        // resumes after onError was given a caught exception.
        if (label != 0) {
            if (label != 1 && label != 2) {
                if (label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 3 a failure from onError itself is rethrown here rather than fed back
                // to onError, so a failing error callback cannot loop.
                result.getOrThrow()
                return Unit
            }
            // If the success callback or the bad-status callback fails after suspending,
            // getOrThrow throws here. The failure then goes to onError once, under label 3.
            failure = try {
                result.getOrThrow()
                return Unit
            } catch (e: Exception) {
                e
            }
        } else {
            result.getOrThrow()
            failure = try {
                // If the opened connection is not an HttpsURLConnection, the cast throws
                // ClassCastException. The catch below turns that into an onError message like any
                // other failure.
                val connection = JsonRequest.getUrl(firstArg as JsonRequest).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                // Headers come from receiver, which the case 11 constructor fills. They are
                // applied after Accept, so a caller header named Accept replaces the default
                // value. Every key and value must be a String, or the cast throws and the request
                // is reported as failed.
                val headers = receiver as Map<*, *>
                for (entry in headers.entries) {
                    connection.setRequestProperty(entry.key as String, entry.value as String)
                }
                // Reading responseCode sends the request. Only exactly 200 counts as success, so a
                // 201 or 204 reaches onError as "Bad response code: 201" and "Bad response code:
                // 204".
                val responseCode = connection.responseCode
                if (responseCode == 200) {
                    val inputStream = connection.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuilder = StringBuilder()
                    try {
                        while (true) {
                            // readLine strips line terminators, so the body is joined without
                            // newlines. That is harmless for JSON, where raw line breaks can only
                            // sit between tokens.
                            val readLine = bufferedReader.readLine() ?: break
                            stringBuilder.append(readLine)
                        }
                    } finally {
                        // The finally block closes the reader and stream and disconnects even when
                        // reading throws, before the exception reaches the outer catch.
                        bufferedReader.close()
                        inputStream.close()
                        connection.disconnect()
                    }
                    // A body that is not a JSON object makes JSONObject throw. The outer catch
                    // passes that to onError instead of calling the success callback.
                    val json = JSONObject(stringBuilder.toString())
                    val onSuccess = secondArg as app.media.vault.SuspendTask
                    // label is set before each callback call so that, if the callback suspends,
                    // the resume lands in the branch that only checks for failure.
                    label = 1
                    if (onSuccess.invoke(json, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return Unit
                }
                // The connection is dropped before onError runs, because the body of a non-200
                // response is never read.
                connection.disconnect()
                val message = "Bad response code: $responseCode"
                label = 2
                if (onError.invoke(message, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            } catch (e: Exception) {
                e
            }
        }
        // Some exceptions carry no message; toString then supplies at least the exception class
        // name, so onError always receives a non-null String.
        val message = failure.message ?: failure.toString()
        label = 3
        if (onError.invoke(message, this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

    /**
     * Builds the running copy for one start of the body. Cases 0, 2 to 7 and 12 take the incoming
     * value as receiver. Cases 8 to 11 and 13 carry over the receiver already stored on this
     * instance. Case 1 and the default case ignore the value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 0)
                block.receiver = value
                return block
            }
            // The case 1 constructor stores only the lock and the action, which leaves firstArg
            // and receiver free for the body's own bookkeeping.
            1 -> return k_2(secondArg as bi.d_2, thirdArg as Function2<Any?, Any?, Any?>, completion)
            2 -> {
                val block = k_2(firstArg as Lifecycle, secondArg as Lifecycle.State, thirdArg as Function2<Any?, Any?, Any?>, completion)
                block.receiver = value
                return block
            }
            3 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 3)
                block.receiver = value
                return block
            }
            4 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 4)
                block.receiver = value
                return block
            }
            5 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 5)
                block.receiver = value
                return block
            }
            6 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 6)
                block.receiver = value
                return block
            }
            7 -> {
                val block = k_2(firstArg, secondArg, thirdArg, completion, 7)
                block.receiver = value
                return block
            }
            // For cases 8 to 10 the stored receiver is passed as the first constructor argument,
            // which that constructor puts back into receiver.
            8 -> return k_2(receiver, firstArg, secondArg, thirdArg, completion, 8)
            9 -> return k_2(receiver, firstArg, secondArg, thirdArg, completion, 9)
            10 -> return k_2(receiver, firstArg, secondArg, thirdArg, completion, 10)
            // The headers travel in receiver, so they are read from there rather than from the
            // value passed to create.
            11 -> return k_2(firstArg as JsonRequest, receiver as Map<*, *>, secondArg as app.media.vault.SuspendTask, thirdArg as Function2<Any?, Any?, Any?>, completion)
            12 -> {
                // The case 12 constructor takes the upstream flow first, although the instance
                // stores it in thirdArg, so the slots are read out of order here to match.
                val block = k_2(thirdArg as kotlinx.coroutines.flow.Flow<Any?>, firstArg as wh.x0_2, secondArg, completion)
                block.receiver = value
                return block
            }
            // Carries the initial value from receiver, where the case 13 constructor keeps it.
            13 -> return k_2(firstArg as kotlinx.coroutines.flow.SharingStarted, thirdArg as kotlinx.coroutines.flow.Flow<Any?>, secondArg as wh.x0_2, receiver, completion)
            else -> return k_2(firstArg, secondArg, thirdArg, completion, 14)
        }
    }

    /**
     * Case 4 discards invokeSuspend's return value and always reports COROUTINE_SUSPENDED. Its
     * body never returns normally: it either waits on the invalidation registration or throws
     * after undoing its table counts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            4 -> {
                (create(p1, p2 as Continuation<*>) as k_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as Continuation<*>) as k_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * In every case, label 0 starts the body and checks result for an initial failure. A higher
     * label resumes after the matching suspension, where result.getOrThrow() yields the callee's
     * value or rethrows its failure.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Passes the lifecycle, the target state and a task wrapping the flow and the producer
            // scope to w0_2.i. Once that call returns, the body calls e0(null) on the scope's send
            // channel and finishes.
            0 -> {
                val scope: kotlinx.coroutines.channels.ProducerScope<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = receiver as kotlinx.coroutines.channels.ProducerScope<Any?>
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as kotlinx.coroutines.channels.ProducerScope<Any?>
                    val lifecycle = firstArg as Lifecycle
                    val state = secondArg as Lifecycle.State
                    val block = app.media.vault.SuspendTask(thirdArg as kotlinx.coroutines.flow.Flow<Any?>, scope, null, 4)
                    // The scope is written back to receiver before suspending, because the label 1
                    // branch reads it from there to reach the channel call.
                    receiver = scope
                    label = 1
                    if (w0_2.i(lifecycle, state, block, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                (scope as kotlinx.coroutines.channels.SendChannel<Any?>).e0(null)
                return Unit
            }
            // Calls lock.a, then runs the action through th.z_2.g. mutex.b(null) is called when
            // the action call throws, when it fails on resume, and when it finishes normally.
            1 -> {
                val mutex: bi.a_2
                if (label == 2) {
                    mutex = receiver as bi.a_2
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        // This covers failure after resuming from the action: b(null) still runs
                        // before the exception propagates.
                        mutex.b(null)
                        throw t
                    }
                } else {
                    val block: Any?
                    if (label == 1) {
                        block = firstArg
                        mutex = receiver as bi.a_2
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        val lock = secondArg as bi.d_2
                        val action = thirdArg
                        // The lock and the action are stored in the slots before suspending, so
                        // the label 1 branch can recover them after lock.a resumes.
                        receiver = lock
                        firstArg = action
                        label = 1
                        if (lock.a(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        mutex = lock
                        block = action
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val scoped: Any?
                    try {
                        val body = app.media.vault.SuspendTask(block, null, 5)
                        receiver = mutex
                        // The action is no longer needed once wrapped, so firstArg is cleared and
                        // only the lock is kept for the b(null) call.
                        firstArg = null
                        label = 2
                        scoped = th.z_2.g(body, this)
                    } catch (t: Throwable) {
                        // Covers an exception thrown synchronously while starting the action,
                        // before any suspension.
                        mutex.b(null)
                        throw t
                    }
                    if (scoped === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                mutex.b(null)
                return Unit
            }
            // Builds a body from a1.i using the lifecycle, the state, the current scope and the
            // block, then hands it with yh.n_2.a.e to th.z_2.z. After the resume the body only
            // checks for failure.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as kotlinx.coroutines.CoroutineScope
                    // This dispatcher value is read before the body is built and passed as the
                    // first argument of the call below.
                    val dispatcher = yh.n_2.a.e
                    val body = a1.i(firstArg as Lifecycle, secondArg as Lifecycle.State, scope, thirdArg as Function2<Any?, Any?, Any?>, null)
                    label = 1
                    if (th.z_2.z(dispatcher, body, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Builds a coroutine context and runs the block under it through th.z_2.z, then
            // resumes the continuation held in secondArg with the block's value.
            3 -> {
                val continuation: Continuation<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    continuation = receiver as Continuation<Any?>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The !! throws NullPointerException if the scope's context holds no element
                    // under the key zg.d_2.a. The element found must also be a
                    // ContinuationInterceptor, or the cast fails.
                    val interceptor = (receiver as kotlinx.coroutines.CoroutineScope).q().p(zg.d_2.a)!! as kotlin.coroutines.ContinuationInterceptor
                    val database = firstArg as b2.y_2
                    val transactionElement = b2.f0_2(interceptor)
                    val context = hj.a_2.q0(interceptor as kotlin.coroutines.CoroutineContext.Element, transactionElement)
                    val threadLocal = database.i
                    // The context combines the interceptor, a b2.f0_2 element built from that
                    // interceptor, and an element built from the context and the database's
                    // thread-local field i.
                    val fullContext = context.r(yh.u_2(context, threadLocal))
                    continuation = secondArg as Continuation<Any?>
                    val block = thirdArg as app.media.vault.SuspendTask
                    // The outer continuation is parked in receiver, because after a suspension
                    // only the fields survive.
                    receiver = continuation
                    label = 1
                    value = th.z_2.z(fullContext, block, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // If the block failed, getOrThrow throws inside the label 1 branch before this
                // line. The outer continuation is then not resumed here, and the failure goes to
                // this coroutine's completion.
                continuation.resumeWith(Result.success(value))
                return Unit
            }
            // Keeps a per-table count under the lock states.a. Each id in tableIds is counted up
            // when the body starts and counted down when it ends with a failure. Duplicate ids are
            // counted twice both ways, so they stay balanced.
            4 -> {
                val tableIds = secondArg as IntArray
                val tracker = firstArg as b2.s0_2
                // At label 3 the registration call has returned. A normal result is treated as
                // impossible and turned into NoWhenBranchMatchedException, while a failure such as
                // cancellation is used as it is; either way it becomes the failure rethrown below.
                val failure: Throwable = if (label == 3) {
                    try {
                        result.getOrThrow()
                        throw NoWhenBranchMatchedException()
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                    var syncing = false
                    var syncContext: Any? = null
                    if (label == 0) {
                        result.getOrThrow()
                        collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
                        val states = tracker.h
                        val lock = states.a
                        lock.lock()
                        var needsSync = false
                        try {
                            var added = false
                            for (tableId in tableIds) {
                                // The post-increment compares the old count, so only a 0 to 1
                                // change sets the flag. With tableIds [3, 3] and count 0, the
                                // first 3 goes 0 to 1 and sets d and added; the second goes 1 to 2
                                // and sets nothing.
                                if (states.b[tableId]++ == 0L) {
                                    states.d = true
                                    added = true
                                }
                            }
                            // A sync is needed when a table was newly counted or when flag d or
                            // flag f was already set, so pending changes from earlier calls are
                            // also picked up.
                            needsSync = added || states.d || states.f
                        } finally {
                            lock.unlock()
                        }
                        // The call to ui.l_2.l runs only after the lock is released, so the lock
                        // is never held across a suspension.
                        if (needsSync) {
                            syncing = true
                            receiver = collector
                            label = 1
                            // The value returned here is the context later used to run the b2.g_2
                            // sync block under label 2.
                            syncContext = ui.l_2.l(tracker.a, false, this)
                            if (syncContext === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    } else if (label == 1) {
                        collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
                        // Resuming at label 1 restores syncing, so the sync block still runs with
                        // the context that was just received.
                        syncing = true
                        syncContext = result.getOrThrow()
                    } else if (label == 2) {
                        collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    if (syncing) {
                        val syncBlock = b2.g_2(tracker, null, 1)
                        receiver = collector
                        label = 2
                        if (th.z_2.z(syncContext as kotlin.coroutines.CoroutineContext, syncBlock, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    try {
                        val ref = kotlin.jvm.internal.s_2()
                        val invalidations = tracker.i
                        // The observer is given the collector, the names in thirdArg and the table
                        // ids. receiver is cleared because nothing after this point reads it.
                        val observer = b2.l0_2(ref, collector, thirdArg as Array<String>, tableIds)
                        receiver = null
                        label = 3
                        // The return value of invalidations.o is ignored and COROUTINE_SUSPENDED
                        // is returned either way. The body resumes only through label 3.
                        invalidations.o(observer, this)
                        return coroutineSuspended
                    } catch (t: Throwable) {
                        t
                    }
                }
                val states = tracker.h
                val lock = states.a
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        // The post-decrement sets the flag only when a count drops from 1 to 0. A
                        // table counted twice goes 2 to 1 without setting it.
                        if (states.b[tableId]-- == 1L) {
                            states.d = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // The failure is rethrown only after the counts have been restored and the lock
                // released.
                throw failure
            }
            // Launches an AdapterUpdateTask in the scope from receiver through th.z_2.r, calls N
            // on the returned job and waits for it, then runs SuspendTask(adapter, null, 16)
            // through th.z_2.z. The second step starts only after the first call to N has
            // returned.
            5 -> {
                val adapter = firstArg as androidx.recyclerview.widget.g0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val job = th.z_2.r(
                        receiver as kotlinx.coroutines.CoroutineScope, yh.n_2.a, null,
                        AdapterUpdateTask(adapter, secondArg as kotlinx.coroutines.CoroutineDispatcher, thirdArg as Array<Any?>, null, 0), 2
                    )
                    // The scope is only needed for the launch, so receiver is cleared before
                    // suspending.
                    receiver = null
                    label = 1
                    if (job.N(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val mainDispatcher = yh.n_2.a
                val finish = app.media.vault.SuspendTask(adapter, null, 16)
                receiver = null
                label = 2
                if (th.z_2.z(mainDispatcher, finish, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            // Looks up stored records through ui.l_2.q with StoredMediaQuery(3), then walks the
            // given media list. For each item, it deletes the stored file of the first record with
            // the same fileName.
            6 -> {
                val manager = firstArg as StoredMediaManager
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                if (label == 0) {
                    result.getOrThrow()
                }
                try {
                    val fetched: Any?
                    if (label != 0) {
                        fetched = result.getOrThrow()
                    } else {
                        // Cleared before the query, so after the run handledFiles lists only the
                        // entries handled in this call.
                        manager.handledFiles.clear()
                        val dao = manager.dao
                        receiver = scope
                        label = 1
                        fetched = ui.l_2.q(dao.database, true, false, StoredMediaQuery(3), this)
                        if (fetched === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // A null query result skips all file work; the loop still runs but reports no
                    // progress.
                    val records = fetched as List<*>?
                    val list = ArrayList<Any?>()
                    list.addAll(secondArg as ArrayList<Any?>)
                    val onProgress = thirdArg as callback.ProgressCallback
                    val size = list.size
                    var i = 0
                    var index = 0
                    while (i < size) {
                        val item = list[i]
                        i++
                        val position = index + 1
                        if (index < 0) {
                            t1_2.C()
                        }
                        val model = item as MediaInfoModel
                        // Runs once per item before that item's file is touched.
                        th.z_2.i(scope.q())
                        if (records != null) {
                            var match: Any? = null
                            val iterator = records.iterator()
                            while (iterator.hasNext()) {
                                val candidate = iterator.next()
                                if ((candidate as StoredMediaFile).fileName == model.fileName) {
                                    match = candidate
                                    break
                                }
                            }
                            val entry = match as StoredMediaFile?
                            if (entry != null) {
                                val file = File(entry.storedPath)
                                // A missing stored file is reported as progress but not added to
                                // handledFiles. An existing file is recorded first and then
                                // deleted, and the result of delete is ignored.
                                if (!file.exists()) {
                                    onProgress.invoke(position)
                                } else {
                                    manager.handledFiles.add(entry)
                                    file.delete()
                                    onProgress.invoke(position)
                                }
                            }
                        }
                        index = position
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
            // Runs the same lookup and loop as the deletion case, with StoredMediaQuery(4). Each
            // matching stored file is copied back to its originalPath, and the stored copy is then
            // deleted.
            7 -> {
                val manager = firstArg as StoredMediaManager
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                if (label == 0) {
                    result.getOrThrow()
                }
                try {
                    val fetched: Any?
                    if (label != 0) {
                        fetched = result.getOrThrow()
                    } else {
                        manager.handledFiles.clear()
                        val dao = manager.dao
                        receiver = scope
                        label = 1
                        fetched = ui.l_2.q(dao.database, true, false, StoredMediaQuery(4), this)
                        if (fetched === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    val records = fetched as List<*>?
                    val list = ArrayList<Any?>()
                    list.addAll(secondArg as ArrayList<Any?>)
                    val onProgress = thirdArg as ProgressCallback
                    val size = list.size
                    var i = 0
                    var index = 0
                    while (i < size) {
                        val item = list[i]
                        i++
                        val position = index + 1
                        if (index < 0) {
                            t1_2.C()
                        }
                        val model = item as MediaInfoModel
                        th.z_2.i(scope.q())
                        val entry: StoredMediaFile?
                        if (records != null) {
                            var match: Any? = null
                            val iterator = records.iterator()
                            while (iterator.hasNext()) {
                                val candidate = iterator.next()
                                if ((candidate as StoredMediaFile).fileName == model.fileName) {
                                    match = candidate
                                    break
                                }
                            }
                            entry = match as StoredMediaFile?
                        } else {
                            entry = null
                        }
                        // Unlike the deletion case, a record whose stored file is missing is still
                        // added to handledFiles.
                        if (entry != null) {
                            val file = File(entry.storedPath)
                            if (!file.exists()) {
                                manager.handledFiles.add(entry)
                                onProgress.invoke(position)
                            } else {
                                val restored = File(entry.originalPath)
                                // If the copy throws IOException, the stored file is not deleted,
                                // the loop stops, and the catch below prints the exception.
                                StoredMediaManager.copyFile(manager, file, restored)
                                file.delete()
                                manager.handledFiles.add(entry)
                                onProgress.invoke(position)
                                val context = manager.context
                                val absolutePath = restored.absolutePath
                                // Called with the manager's context and the absolute path of the
                                // restored file, after progress has been reported.
                                com.bumptech.glide.c_2.W(context, absolutePath)
                            }
                        }
                        index = position
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
            // Waits for the worker's foreground info and requires it to be non-null. It then logs,
            // and starts a setForegroundAsync task on the updater's executor for the worker's id,
            // returning the result of waiting on that future.
            8 -> {
                val workerName = (firstArg as androidx.work.impl.model.WorkSpec).c
                val worker = receiver as androidx.work.ListenableWorker
                val info: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return result.getOrThrow()
                    }
                    info = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val foregroundInfoAsync = worker.getForegroundInfoAsync()
                    label = 1
                    // a3.s0_2.a is given both the future and the worker; a suspension resumes in
                    // the label 1 branch with the info.
                    info = a3.s0_2.a(foregroundInfoAsync, worker, this)
                    if (info === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val foregroundInfo = info as androidx.work.ForegroundInfo?
                if (foregroundInfo == null) {
                    val message = g2.g_2.i("Worker was marked important (", workerName,
                        ") but did not provide ForegroundInfo")
                    throw IllegalStateException(message)
                }
                val tag = i3.m_2.a
                z2.v_2.e().a(tag, "Updating notification for $workerName")
                val updater = secondArg as i3.o_2
                val context = thirdArg as Context
                val id = worker.getId()
                val executor = updater.a.a as java.util.concurrent.Executor
                val task = i3.n_2(updater, id, foregroundInfo, context)
                val future = com.bumptech.glide.d_2.q(v9_2(16, executor, task, "setForegroundAsync"))
                label = 2
                // The value of com.bumptech.glide.e_2.c is returned directly. If it suspends, the
                // label 2 branch later returns the resumed value unchanged.
                return com.bumptech.glide.e_2.c(future, this)
            }
            // Gets a number from k3.f_2.a using the constraints tracker and the WorkSpec, stores
            // it in the AtomicInteger, then cancels the future with interruption allowed.
            9 -> {
                val count: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    count = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tracker = receiver as androidx.work.impl.constraints.WorkConstraintsTracker
                    val spec = firstArg as androidx.work.impl.model.WorkSpec
                    label = 1
                    count = k3.f_2.a(tracker, spec, this)
                    if (count === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The result must be a Number; toInt truncates a Long larger than Int range. The
                // set happens before cancel, so code that runs on cancellation reads the new
                // value.
                val intValue = (count as Number).toInt()
                (secondArg as AtomicInteger).set(intValue)
                (thirdArg as ListenableFuture<*>).cancel(true)
                return Unit
            }
            // Returns whatever k3.f_2.c yields. If it suspends, the label 1 branch returns the
            // resumed value unchanged.
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val worker = receiver as ConstraintTrackingWorker
                val delegate = firstArg as androidx.work.ListenableWorker
                val tracker = secondArg as androidx.work.impl.constraints.WorkConstraintsTracker
                val spec = thirdArg as androidx.work.impl.model.WorkSpec
                label = 1
                return k3.f_2.c(worker, delegate, tracker, spec, this)
            }
            // The fetch uses this instance's label and fields, so its own resume labels 1 to 3 do
            // not clash with any other case.
            11 -> return fetchJson(result)
            // Handles one SharingCommand. By enum order in kotlinx.coroutines, 0 (START) collects
            // upstream into stateFlow, 1 (STOP) does nothing, and 2 (STOP_AND_RESET_REPLAY_CACHE)
            // writes the initial value back.
            12 -> {
                val stateFlow = firstArg as wh.x0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val ordinal = (receiver as kotlinx.coroutines.flow.SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            val initialValue = secondArg
                            // If the initial value is the object wh.m0_2.a, the reset is refused
                            // with UnsupportedOperationException.
                            if (initialValue === wh.m0_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.l(null, initialValue)
                        }
                    } else {
                        val upstream = thirdArg as kotlinx.coroutines.flow.Flow<Any?>
                        label = 1
                        if (upstream.c(stateFlow, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                return Unit
            }
            // Decides how the upstream flow feeds the shared flow from the SharingStarted value in
            // firstArg. When it is wh.p0_2.a, upstream is collected at once under label 1. Any
            // value other than wh.p0_2.a and wh.p0_2.b sends commands to case 12 handlers under
            // label 4. wh.p0_2.b waits under label 2, then collects under label 3.
            13 -> {
                val upstream = thirdArg as kotlinx.coroutines.flow.Flow<Any?>
                val shared = secondArg as wh.x0_2
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val started = firstArg as kotlinx.coroutines.flow.SharingStarted
                    if (started === wh.p0_2.a) {
                        label = 1
                        if (upstream.c(shared, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    if (started !== wh.p0_2.b) {
                        // started.a receives shared.h(), and the commands it produces pass through
                        // wh.m0_2.i before being handled one at a time.
                        val commands = wh.m0_2.i(started.a(shared.h()))
                        // Each command handler is a case 12 instance with no completion. It gets
                        // upstream, shared and the initial value kept in receiver, which it reads
                        // as secondArg.
                        val onCommand = k_2(upstream, shared, receiver, null)
                        label = 4
                        if (wh.m0_2.h(commands, onCommand, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    val subscriptionCount = shared.h()
                    // wh.f0_2 is built with the arguments 2 and null and passed together with
                    // shared.h() to wh.m0_2.l. Collection starts only after that call returns.
                    val firstSubscriber = wh.f0_2(2, null)
                    label = 2
                    if (wh.m0_2.l(subscriptionCount, firstSubscriber, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Reached both when the wait finishes without suspending and when it resumes at
                // label 2, so collection starts exactly once in either path.
                label = 3
                if (upstream.c(shared, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            else -> {
                // Marks the view model's state as Loading and loads media items for the given
                // MediaType. It then publishes the items, their count and their size, calls
                // th.z_2.h with 7000L, and finally marks the state Loaded.
                val activity = thirdArg as Activity
                val viewModel = firstArg as MediaLoaderViewModel
                val uiState = viewModel.uiState
                if (label != 3) {
                    val target: MediaLoaderViewModel
                    val loaded: Any?
                    if (label != 0) {
                        if (label != 1 && label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        target = receiver as MediaLoaderViewModel
                        loaded = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        // Retries until uiState.i accepts a copy built from the value just read by
                        // j. If another writer changes the state in between, the copy is rebuilt
                        // from the newer value.
                        do {
                            val current = uiState.j()
                        } while (!uiState.i(current,
                                (current as MediaLoaderState).copy(loadState = LoadStatus.Loading)))
                        // Ordinal 0 loads through MediaQuery(activity, null, 2) and ordinal 1
                        // through MediaQuery(activity, null, 3); any other MediaType throws
                        // NoWhenBranchMatchedException.
                        val ordinal = (secondArg as MediaType).ordinal
                        if (ordinal == 0) {
                            receiver = viewModel
                            label = 1
                            loaded = th.z_2.z(ai.d_2.c, MediaQuery(activity, null, 2), this)
                            if (loaded === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            receiver = viewModel
                            label = 2
                            loaded = th.z_2.z(ai.d_2.c, MediaQuery(activity, null, 3), this)
                            if (loaded === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        target = viewModel
                    }
                    // target is the same view model on both paths; after a suspension it is read
                    // back from receiver, since only the fields survive.
                    target.mediaItems = loaded as List<MediaItem>
                    val counted = ArrayList<MediaItem>()
                    for (item in viewModel.mediaItems) {
                        // Items of kind 1 are left out of the count and the total size. For sizes
                        // 100 (kind 0), 50 (kind 1) and 200 (kind 2), count is 2 and totalBytes is
                        // 300.
                        if (item.kind != 1) {
                            counted.add(item)
                        }
                    }
                    val count = counted.size
                    val countedSize = counted.size
                    var totalBytes = 0L
                    var index = 0
                    while (index < countedSize) {
                        val item = counted[index]
                        index++
                        totalBytes += item.longSize
                    }
                    // distinct keeps the first item for each groupKey in list order, over all
                    // items including kind 1. groupKey values equal under equals collapse into one
                    // entry.
                    val seen = HashSet<Any?>()
                    val distinct = ArrayList<MediaItem>()
                    for (item in viewModel.mediaItems) {
                        if (seen.add(item.groupKey)) {
                            distinct.add(item)
                        }
                    }
                    do {
                        val current = uiState.j()
                        val state = current as MediaLoaderState
                        val media = viewModel.mediaItems
                        val status = LoadStatus.Update
                        // The size text comes from SizeFormatter.formatSize with 2 and the byte
                        // total; it is recomputed on every retry of the loop.
                        val formattedSize = SizeFormatter.formatSize(2, totalBytes)
                    } while (!uiState.i(current,
                            state.copy(
                                mediaList = media,
                                distinctMedia = distinct,
                                loadState = status,
                                mediaCount = count,
                                totalSize = formattedSize
                            )))
                    // Nothing after this point reads receiver, so it is cleared before the final
                    // suspension.
                    receiver = null
                    label = 3
                    if (th.z_2.h(7000L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    // Resuming at label 3 only checks for failure and then goes straight to the
                    // Loaded update.
                    result.getOrThrow()
                }
                do {
                    val current = uiState.j()
                } while (!uiState.i(current,
                        (current as MediaLoaderState).copy(loadState = LoadStatus.Loaded)))
                return Unit
            }
        }
    }

    /**
     * Builds the case 1 body, leaving firstArg and receiver null for the body's own use while it
     * waits on the lock.
     */
    constructor(
        mutex: bi.d_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 1
        secondArg = mutex
        thirdArg = block
    }

    /**
     * Takes an explicit receiver; create uses it for cases 8 to 10 so the stored receiver carries
     * over into the running copy.
     */
    constructor(
        receiverArg: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        index: Int
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        receiver = receiverArg
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Leaves receiver null; for cases 0, 3 to 7 and the default, create fills it from its incoming
     * value or the body never reads it before assigning it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        index: Int
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Builds the case 11 fetch. Headers go into receiver, so secondArg and thirdArg can hold the
     * success and error callbacks.
     */
    constructor(
        request: JsonRequest,
        headers: Map<*, *>,
        onSuccess: app.media.vault.SuspendTask,
        onError: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 11
        firstArg = request
        receiver = headers
        secondArg = onSuccess
        thirdArg = onError
    }

    /**
     * Builds the case 12 command handler. Case 13 creates these with a null completion, one for
     * each run of the command handling.
     */
    constructor(
        upstream: kotlinx.coroutines.flow.Flow<Any?>,
        stateFlow: wh.x0_2,
        initialValue: Any?,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 12
        thirdArg = upstream
        firstArg = stateFlow
        secondArg = initialValue
    }

    /**
     * Builds the case 13 body. The initial value is kept in receiver until it is handed to each
     * case 12 handler.
     */
    constructor(
        started: kotlinx.coroutines.flow.SharingStarted,
        upstream: kotlinx.coroutines.flow.Flow<Any?>,
        shared: wh.x0_2,
        initialValue: Any?,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 13
        firstArg = started
        thirdArg = upstream
        secondArg = shared
        receiver = initialValue
    }
}
