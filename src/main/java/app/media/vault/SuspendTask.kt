/*
 * Packs thirty suspendable bodies into one coroutine class, with `variant` choosing which body
 * runs and `label` recording how far that body has got. A caller treats an instance as a
 * two-argument function: invoke builds a fresh copy through create, which passes the first
 * argument along as `first` for some variants, and then starts that copy through invokeSuspend
 * with a Unit result. Each body is a small state machine. It stores its next label before calling
 * a suspending function and returns COROUTINE_SUSPENDED when that call suspends. On resumption it
 * re-enters invokeSuspend, unwraps the result and carries on. The bodies cover startup, actor
 * message delivery, preference storage, constraint and network tracking, session settings,
 * background cleanup and UI updates for several screens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.media.vault

import actor.MessageActor
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.CheckBox
import cleanup.CleanupRunner
import com.google.android.gms.common.internal.Preconditions
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import compat.ColorCompat
import config.AdConfig
import constraints.ConstraintsNotMet
import constraints.NetworkRequestConstraints
import constraints.NetworkStateCallback
import constraints.StateCollector
import continuations.ContinuationUtils
import controllers.ConstraintController
import controllers.ControllerListener
import coroutines.CoroutineDispatchers
import coroutines.CoroutineUtils
import coroutines.DeferredJob
import coroutines.JobImpl
import coroutines.TaskScope
import database.TableTracker
import database.TransactionElement
import databinding.DeviceMediaBinding
import databinding.FragmentContentBinding
import databinding.LayoutWifiInfoBinding
import app.scan.ui.LoadingLayoutBinding
import datastore.EditTransform
import datastore.Prefs
import dbconnection.TransactionConnection
import dispatch.MainDispatcherHolder
import events.ScreenEvent
import kotlinx.coroutines.flow.Flow
import flow.FlowUtils
import app.base.HomeFragment
import fragments.ToolsFragment
import holder.Box
import junk.ProgressStyle
import lambdas.ActivityAction
import lambdas.CloseAction
import lambdas.SizeTask
import listeners.BackgroundStateListener
import models.MainViewModel
import models.WifiViewModel
import org.json.JSONException
import org.json.JSONObject
import produce.ChannelAwait
import channels.BufferedQueue
import kotlinx.coroutines.channels.ProducerScope
import channels.QueueConstants
import channels.QueueSegment
import screens.EventScreen
import sessionapi.SubscriberEntry
import sessions.CleanupAction
import sessions.ForegroundTask
import sessions.PublishTask
import sessions.SessionData
import sessions.SessionManager
import sessions.SessionPublisher
import sessions.SessionsInitializer
import sessions.UpdateSource
import settings.RemoteSettingsFetcher
import settings.SessionConfigs
import state.UiState
import startup.StartupRunner
import storage.EditBlock
import storage.PreferenceStorage
import storage.ScopedCallback
import subscribers.SubscriberRegistry
import tasks.TaskStatus
import trackers.TrackerTags
import viewmodel.ScreenViewModel
import work.WorkLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lambdas.SuspendLambda

/**
 * A SuspendLambda, constructed with 2 as its arity, whose behaviour is fixed per instance by
 * `variant`. Receivers and captured values live in `first` and `second` and are cast to the type
 * each variant expects, so a mismatched pair fails with a ClassCastException when the body first
 * uses it.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current variant's body. It is 0 on first entry, then the step number
     * set just before each suspending call; a value the body does not handle reaches the "resume
     * before invoke" IllegalStateException.
     */
    var label = 0
    /**
     * Selects the body in both create and invokeSuspend. Values 0 to 28 have their own branches,
     * and every other value runs the cleanup-worker body.
     */
    val variant: Int
    /**
     * Mutable for three reasons: create fills it with the lambda's first argument for some
     * variants, some bodies clear it once they are done with it, and variants 3 and 16 use it to
     * keep a value across a suspension (the consumer and the task respectively).
     */
    var first: Any? = null
    /**
     * Captured value fixed at construction; create copies it unchanged into each new instance.
     */
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Leaves `first` null. Create then either assigns it from the lambda argument or, for variants
     * 3 and 16, leaves it null until the body stores something there.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.second = second
    }

    /**
     * Typed form that always builds variant 1, where `second` supplies the value handed to the
     * block in `first`.
     */
    constructor(first: Function2<Any?, Any?, Any?>, second: ValueHolder, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 1
        this.first = first
        this.second = second
    }

    /**
     * Typed form that always builds variant 13, which hands the connection in `second` straight to
     * the block in `first`.
     */
    constructor(first: Function2<Any?, Any?, Any?>, second: TransactionConnection, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 13
        this.first = first
        this.second = second
    }

    /**
     * Entry point used as Function2: p1 is the input value, and p2 must be the caller's
     * Continuation, otherwise the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a fresh copy rather than this instance, so the same SuspendTask can be invoked many
        // times without sharing `label` or `first` between runs; variant 3 relies on this when it
        // invokes its consumer once per message.
        val result = (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
        // Collecting the Wi-Fi state never completes normally
        return if (variant == 20) COROUTINE_SUSPENDED else result
    }

    /**
     * Builds a fresh instance for a new run, tied to the given completion continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        // Variants 0, 2, 5, 6, 15, 25, 26 and 28 take the incoming value as `first`. Variants 3
        // and 16 start with `first` null, 1 and 13 go through their typed constructors, and the
        // rest copy `first` from this instance. For example, variant 28 invoked with a JSONObject
        // gets that object as `first`, which its body then parses.
        val task = when (variant) {
            0 -> SuspendTask(second, next, 0).also { it.first = value }
            1 -> SuspendTask(first as Function2<Any?, Any?, Any?>, second as ValueHolder, next)
            2 -> SuspendTask(second, next, 2).also { it.first = value }
            3 -> SuspendTask(second, next, 3)
            4 -> SuspendTask(first, second, next, 4)
            5 -> SuspendTask(second, next, 5).also { it.first = value }
            6 -> SuspendTask(second, next, 6).also { it.first = value }
            7 -> SuspendTask(first, second, next, 7)
            8 -> SuspendTask(first, second, next, 8)
            9 -> SuspendTask(first, second, next, 9)
            10 -> SuspendTask(first, second, next, 10)
            11 -> SuspendTask(first, second, next, 11)
            12 -> SuspendTask(first, second, next, 12)
            13 -> SuspendTask(first as Function2<Any?, Any?, Any?>, second as TransactionConnection, next)
            14 -> SuspendTask(first, second, next, 14)
            15 -> SuspendTask(second, next, 15).also { it.first = value }
            16 -> SuspendTask(second, next, 16)
            17 -> SuspendTask(first, second, next, 17)
            18 -> SuspendTask(first, second, next, 18)
            19 -> SuspendTask(first, second, next, 19)
            20 -> SuspendTask(first, second, next, 20)
            21 -> SuspendTask(first, second, next, 21)
            22 -> SuspendTask(first, second, next, 22)
            23 -> SuspendTask(first, second, next, 23)
            24 -> SuspendTask(first, second, next, 24)
            25 -> SuspendTask(second, next, 25).also { it.first = value }
            26 -> SuspendTask(second, next, 26).also { it.first = value }
            27 -> SuspendTask(first, second, next, 27)
            28 -> SuspendTask(second, next, 28).also { it.first = value }
            else -> SuspendTask(first, second, next, 29)
        }
        // The cast only relabels the generic type of the new instance; invokeSuspend is what runs
        // the body.
        return task as Continuation<Unit>
    }

    /**
     * Dispatches on `variant`, then on `label`. In each body, label 0 is the first entry, and
     * `obj.getOrThrow()` rethrows any failure delivered on resumption. The label is advanced
     * before a suspending call so that the next resumption lands on the following step, and
     * COROUTINE_SUSPENDED is passed up whenever that call suspends. An unexpected label is
     * reported as a resume before invoke.
     */
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        return when (variant) {
            // Variant 0 runs StartupRunner over the list in `second`, with the StartupApi given as
            // the lambda argument.
            0 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        label = 1
                        // Unit is returned on both the direct path and the resumed path; the
                        // runner's own result is not passed on.
                        if (StartupRunner.run(second as List<*>, first as StartupApi, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 1 calls the block in `first` with the ValueHolder's value and returns
            // whatever the block returns. If the block suspends, label 1 later returns the resumed
            // value unchanged.
            1 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val block = first as Function2<Any?, Any?, Any?>
                        // The holder's value is read when the body starts, not when the task is
                        // built, so a change to the holder between creation and start is picked
                        // up.
                        val value = (second as ValueHolder).value
                        label = 1
                        block.invoke(value, this)
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 2 hands the message received as the lambda argument to
            // MessageHandler.handle, together with the handler in `second`, and completes with
            // Unit.
            2 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        label = 1
                        if (MessageHandler.handle(second as MessageHandler, first as Message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 3 drains an actor's queue. The AtomicInteger inside actor.counter counts
            // pending work; each received message is passed to the actor's consumer and then
            // decrements that count, and the body returns Unit once the count reaches zero. For
            // example, with the count at 3 and nothing raising it meanwhile, three messages are
            // received and consumed, and the third decrement returns 0, which ends the run.
            3 -> {
                val actor = second as MessageActor
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        // Precondition: the run must start with a positive count. Starting from
                        // zero, the first decrement would give -1 and the loop would never see
                        // zero again.
                        if (((actor.counter as Box).content as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    // Resumption after the queue receive suspended: `first` still holds the
                    // consumer saved before the receive, and `obj` carries the received message.
                    1 -> {
                        val consumer = first as SuspendTask
                        val message = obj.getOrThrow()
                        // Cleared before the consumer is called, so this task no longer holds it
                        // while the consumer runs.
                        first = null
                        label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // Stops when this was the last counted message; otherwise control falls
                        // through to the receive loop below.
                        if (((actor.counter as Box).content as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    // Resumption after the consumer itself suspended; the message is already
                    // handled, so only the count is updated.
                    2 -> {
                        obj.getOrThrow()
                        if (((actor.counter as Box).content as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each iteration checks the actor scope's context for cancellation, receives one
                // message and consumes it.
                while (true) {
                    CoroutineUtils.ensureActive((actor.scope as TaskScope).getContext())
                    val consumer = actor.consumer as SuspendTask
                    val queue = actor.queue as BufferedQueue
                    // The consumer is saved in `first` and label set to 1 before receiving, so a
                    // suspended receive resumes at the label-1 branch with both the consumer and
                    // the message at hand.
                    first = consumer
                    label = 1
                    // Receives the next message from the queue, suspending while it is empty
                    var segment = BufferedQueue.RECEIVE_SEGMENT.get(queue) as QueueSegment
                    var message: Any? = null
                    while (true) {
                        if (queue.isClosedForReceive()) throw queue.receiveException()
                        // Claims the next receive slot by incrementing the shared receiver
                        // counter. A claimed index is never reused, so an unusable cell is skipped
                        // by claiming a new index.
                        val index = BufferedQueue.RECEIVERS.getAndIncrement(queue)
                        val segmentSize = QueueConstants.SEGMENT_SIZE
                        // Splits the index into segment and cell: with a segment size of 32, index
                        // 70 lies in segment 2 at cell 6.
                        val segmentId = index / segmentSize
                        val cell = (index % segmentSize).toInt()
                        if (segment.id != segmentId) {
                            // When no segment is found for this index, the outer loop claims a
                            // fresh index instead of retrying the same one.
                            segment = queue.findReceiveSegment(segmentId, segment) ?: continue
                        }
                        // First attempt without a waiter. FAILED and SUSPEND_NO_WAITER are handled
                        // below, and any other result is taken as the received message.
                        var result = queue.updateCellReceive(segment, cell, index, null)
                        if (result === QueueConstants.SUSPEND) {
                            throw IllegalStateException("unexpected")
                        }
                        // FAILED means this cell gave nothing. cleanPrev runs only when the index
                        // is below the senders count, and then a new index is claimed.
                        if (result === QueueConstants.FAILED) {
                            if (index < queue.sendersCount()) {
                                segment.cleanPrev()
                            }
                            continue
                        }
                        // The cell cannot deliver yet, so a cancellable continuation is made from
                        // this task's intercepted continuation and the same cell is tried again
                        // with it as the waiter.
                        if (result === QueueConstants.SUSPEND_NO_WAITER) {
                            val waiter = CoroutineUtils.cancellableContinuationOf(ContinuationUtils.intercepted(this))
                            try {
                                run register@{
                                    var cellResult = queue.updateCellReceive(segment, cell, index, waiter)
                                    // SUSPEND with a waiter means the waiter is now parked in the
                                    // cell. A cancellation hook is attached for that segment and
                                    // cell, and the message arrives later through resumption.
                                    if (cellResult === QueueConstants.SUSPEND) {
                                        waiter.invokeOnCancellation(segment, cell)
                                        return@register
                                    }
                                    // Repeats the outer retry, but every new cell is offered the
                                    // waiter directly. If the queue closes meanwhile, the waiter
                                    // is resumed with the receive exception instead of this code
                                    // throwing.
                                    if (cellResult === QueueConstants.FAILED) {
                                        if (index < queue.sendersCount()) {
                                            segment.cleanPrev()
                                        }
                                        var retrySegment = BufferedQueue.RECEIVE_SEGMENT.get(queue) as QueueSegment
                                        while (true) {
                                            if (queue.isClosedForReceive()) {
                                                waiter.resumeWith(Result.failure(queue.receiveException()))
                                                return@register
                                            }
                                            val retryIndex = BufferedQueue.RECEIVERS.getAndIncrement(queue)
                                            val retrySize = QueueConstants.SEGMENT_SIZE
                                            val retryId = retryIndex / retrySize
                                            val retryCell = (retryIndex % retrySize).toInt()
                                            if (retrySegment.id != retryId) {
                                                retrySegment = queue.findReceiveSegment(retryId, retrySegment) ?: continue
                                            }
                                            cellResult = queue.updateCellReceive(retrySegment, retryCell, retryIndex, waiter)
                                            if (cellResult === QueueConstants.SUSPEND) {
                                                waiter.invokeOnCancellation(retrySegment, retryCell)
                                                return@register
                                            }
                                            if (cellResult === QueueConstants.FAILED) {
                                                if (retryIndex < queue.sendersCount()) {
                                                    retrySegment.cleanPrev()
                                                }
                                                continue
                                            }
                                            if (cellResult === QueueConstants.SUSPEND_NO_WAITER) {
                                                throw IllegalStateException("unexpected")
                                            }
                                            // The retried cell produced an element; cleanPrev runs
                                            // and the element is handed to the waiter below.
                                            retrySegment.cleanPrev()
                                            break
                                        }
                                    } else {
                                        // The second attempt on the original cell produced an
                                        // element directly.
                                        segment.cleanPrev()
                                    }
                                    // Resuming the waiter here means getResult below returns the
                                    // element without suspending.
                                    waiter.resume(cellResult, null)
                                }
                            } catch (e2: Throwable) {
                                waiter.releaseClaimed()
                                throw e2
                            }
                            // Either the element, or COROUTINE_SUSPENDED while the waiter is still
                            // parked; in the latter case the element later arrives as `obj` at
                            // label 1.
                            result = waiter.getResult()
                        } else {
                            // The first attempt produced an element without needing a waiter.
                            segment.cleanPrev()
                        }
                        message = result
                        break
                    }
                    // Passes suspension up; label 1 and the consumer in `first` are already in
                    // place for the resumption.
                    if (message === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    first = null
                    label = 2
                    // Label 2 is set before the call, so if the consumer suspends, resumption only
                    // has to decrement the count.
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if (((actor.counter as Box).content as AtomicInteger).decrementAndGet() == 0) return Unit
                }
                Unit
            }

            // Variant 4 collects the flow in `first` into a collector that androidx.lifecycle.j
            // builds from the ProducerScope in `second`, and completes with Unit once collect
            // returns.
            4 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val source = first as Flow<Any?>
                        val collector = androidx.lifecycle.j(second as ProducerScope<Any?>)
                        label = 1
                        if (source.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 5 calls the block in `second` with the lambda argument, waits for it and
            // discards its result.
            5 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val block = second as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(first, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 6 requires a TransactionElement in the context of the scope given as the
            // lambda argument. It then calls the one-argument block in `second` with this task as
            // continuation and returns the block's result; at label 1 the resumed value is
            // returned unchanged.
            6 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        // Checked before the block runs, so the block never starts without a
                        // TransactionElement in that context.
                        if ((first as TaskScope).getContext().get(TransactionElement.KEY) == null) {
                            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                        }
                        val block = second as Function1<Any?, Any?>
                        label = 1
                        block.invoke(this)
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 7 refreshes the TableTracker in `first` and runs the callback in `second`
            // exactly once, however the refresh ends: on an exception thrown at once, on a failure
            // delivered on resumption, or on success, after which Unit is returned.
            7 -> {
                val onDone = second as Function0<Any?>
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        try {
                            val tracker = first as TableTracker
                            label = 1
                            if (TableTracker.refreshTables(tracker, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e4: Throwable) {
                            onDone.invoke()
                            throw e4
                        }
                    }
                    1 -> try {
                        obj.getOrThrow()
                    } catch (e4: Throwable) {
                        onDone.invoke()
                        throw e4
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Success path, reached both when the refresh finished without suspending and
                // after a successful resumption.
                onDone.invoke()
                Unit
            }

            // Variant 8 renders one JunkLoadingState on the cleaner screen. When zeroJunk is set,
            // it updates the views straight away and returns. Otherwise it computes the size on
            // the background dispatcher and fills the size texts from the result.
            8 -> {
                val cleanerActivity = second as JunkCleanerActivity
                val jVar = first as JunkLoadingState
                val animatorTriple: Any? = when (label) {
                    0 -> {
                        obj.getOrThrow()
                        // Zero-junk path: marks the activity as clearing. While the progress
                        // layout is not visible, it also passes that layout to c_2.Q and colours
                        // both size texts green.
                        if (jVar.zeroJunk) {
                            cleanerActivity.dataClearing = true
                            val clockList = cleanerActivity.binding
                            val analogClockCallback = clockList.finishButtonView
                            val roundProgressBar = clockList.llLoadingProgress
                            if (roundProgressBar.visibility != View.VISIBLE) {
                                com.bumptech.glide.c_2.Q(roundProgressBar)
                                clockList.tvCleanSize.setTextColor(ColorCompat.getColor(cleanerActivity.getHostActivity(), R.color.new_ui_green))
                                clockList.tvCurrentUnit.setTextColor(ColorCompat.getColor(cleanerActivity.getHostActivity(), R.color.new_ui_green))
                            }
                            // The finish button goes to c_2.Q only while the scan is incomplete;
                            // if the scan is complete and the button is still not visible,
                            // cleanAgain is set instead.
                            if (!jVar.completed && analogClockCallback.visibility != View.VISIBLE) {
                                com.bumptech.glide.c_2.Q(cleanerActivity.binding.finishButtonView)
                            } else if (analogClockCallback.visibility != View.VISIBLE) {
                                cleanerActivity.cleanAgain = true
                            }
                            clockList.pbLoading.progress = jVar.percentage
                            // Completion is passed to refreshInMainThread with action kind 1,
                            // except when the screen was left through back or a final clean is
                            // running.
                            if (jVar.completed && !cleanerActivity.fromBack && !cleanerActivity.finalCleaning) {
                                cleanerActivity.refreshInMainThread(ActivityAction(cleanerActivity, jVar, 1))
                            }
                            // Uses the EMPTY style here, against SCANNING on the size path below.
                            cleanerActivity.updateClockAlpha(
                                cleanerActivity.binding.finishButtonView, jVar.percentage, ProgressStyle.EMPTY
                            )
                            return Unit
                        }
                        label = 1
                        // SizeTask runs on CoroutineDispatchers.BACKGROUND, and its result must be
                        // a Triple of a number and two strings.
                        val computed = CoroutineUtils.withContext(CoroutineDispatchers.BACKGROUND, SizeTask(jVar, null, 1), this)
                        if (computed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        computed
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // The triple holds the numeric size, its display text and its unit text. For
                // example, a triple of 1536, "1.5" and "KB" shows 1.5 and KB in both text pairs
                // and labels the button with the clean string followed by "(1.5 KB)".
                val triple = animatorTriple as Triple<*, *, *>
                val animatorTripleInit = (triple.first as Number).toLong()
                val animatorTripleInitCustom = triple.second as String
                val animatorTripleOutput = triple.third as String
                val clockList = cleanerActivity.binding
                val analogClockCallback = clockList.finishButtonView
                val roundProgressBar = clockList.llLoadingProgress
                if (roundProgressBar.visibility != View.VISIBLE) {
                    com.bumptech.glide.c_2.Q(roundProgressBar)
                }

                if (!jVar.completed && analogClockCallback.visibility != View.VISIBLE) {
                    com.bumptech.glide.c_2.Q(cleanerActivity.binding.finishButtonView)
                } else if (analogClockCallback.visibility != View.VISIBLE) {
                    cleanerActivity.cleanAgain = true
                }

                clockList.tvCleanSize.text = animatorTripleInitCustom
                clockList.tvCurrentUnit.text = animatorTripleOutput
                clockList.tvCleanSize2.text = animatorTripleInitCustom
                clockList.tvCurrentUnit2.text = animatorTripleOutput
                clockList.tvClean.text =
                    cleanerActivity.getString(R.string.clean) + " ($animatorTripleInitCustom $animatorTripleOutput)"
                // targetSize is a shared static on JunkCleanerActivity, and it is left unchanged
                // while isDeleting is true.
                if (!cleanerActivity.isDeleting) {
                    JunkCleanerActivity.targetSize = animatorTripleInit
                }

                clockList.pbLoading.progress = jVar.percentage
                cleanerActivity.updateClockAlpha(
                    cleanerActivity.binding.finishButtonView, jVar.percentage, ProgressStyle.SCANNING
                )
                val listenableJuicerTargetPath = clockList.listenableJuicerTargetPath
                val currentPath = jVar.currentPath
                // An empty current path shows the fixed text android/media instead of a blank
                // label.
                listenableJuicerTargetPath.text = if (currentPath.length == 0) "android/media" else currentPath
                // Same completion hand-off as the zero-junk path, but with action kind 2.
                if (jVar.completed && !cleanerActivity.fromBack && !cleanerActivity.finalCleaning) {
                    cleanerActivity.refreshInMainThread(ActivityAction(cleanerActivity, jVar, 2))
                }

                jVar.deleteProgress
                Unit
            }

            // Variant 9 applies the transform block in `second` to the data store of the
            // PreferenceStorage in `first` and returns the updated data. editLock guards against
            // nesting: a call that finds it already set throws before touching the store.
            // Otherwise the lock is set for the whole update and cleared on success, on an
            // immediate exception and on a failed resumption.
            9 -> {
                val storage = first as PreferenceStorage
                val editLock = storage.editLock
                val result: Any? = when (label) {
                    0 -> {
                        obj.getOrThrow()
                        if (editLock.get() == true) {
                            throw IllegalStateException(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                            )
                        }
                        editLock.set(true)
                        try {
                            val dataStore = storage.dataStore
                            val editBlock = EditBlock(second as Function1<Any?, Any?>, null)
                            label = 1
                            val updated = dataStore.updateData(EditTransform(editBlock, null, 1), this)
                            if (updated === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            updated
                        } catch (e4: Throwable) {
                            editLock.set(false)
                            throw e4
                        }
                    }
                    1 -> try {
                        obj.getOrThrow()
                    } catch (e4: Throwable) {
                        editLock.set(false)
                        throw e4
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                editLock.set(false)
                result
            }

            // Variant 10 reads the first Prefs emitted by the storage's data flow and looks up the
            // key held in `second`. A ByteArray is returned as a copy, so the caller cannot change
            // the stored array. A null Prefs, a missing key or a null value all give -1L.
            10 -> {
                val stored: Any? = when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val data = (first as PreferenceStorage).dataStore.delegate.getData()
                        label = 1
                        val firstValue = FlowUtils.firstOrNull(data, this)
                        if (firstValue === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        firstValue
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val prefs = stored as Prefs?
                if (prefs != null) {
                    var value: Any? = prefs.map[second]
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }

            // Variant 11 calls the block in `first` with `second` and returns the block's own
            // result, or, at label 1, the value it resumed with.
            11 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val block = first as Function2<Any?, Any?, Any?>
                        label = 1
                        block.invoke(second, this)
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 12 works like variant 11 but passes the `a` field of `second`, read when the
            // body starts.
            12 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val block = first as Function2<Any?, Any?, Any?>
                        val captured = (second as kotlin.jvm.internal.s_2).a
                        label = 1
                        block.invoke(captured, this)
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 13 passes the TransactionConnection in `second` to the block and returns its
            // result, in the same way as variants 11 and 12.
            13 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val block = first as Function2<Any?, Any?, Any?>
                        label = 1
                        block.invoke(second, this)
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Variant 14 waits 1000 ms, then logs and sends ConstraintsNotMet(7) into the
            // ProducerScope in `second`. trySend does not wait, so a closed or full channel does
            // not hold this task up.
            14 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        label = 1
                        if (CoroutineUtils.delay(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs only once the full delay has passed; nothing in this body checks whether
                // another report reached the channel in the meantime.
                WorkLogger.get().debug(
                    NetworkRequestConstraints.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
                Unit
            }

            // Variant 15 feeds a ConstraintController's tracked state into the channel given as
            // the lambda argument. It adds a listener to the controller's tracker, then stays
            // suspended in ChannelAwait.awaitClose with a CloseAction for the controller and that
            // listener.
            15 -> {
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val channel = first as ProducerScope<Any?>
                        val controller = second as ConstraintController
                        val listener = ControllerListener(controller, channel)
                        val tracker = controller.tracker
                        // Under the tracker lock, the first listener makes the tracker read the
                        // system state, log it and start tracking, and every newly added listener
                        // then gets the current state at once. When add reports false, nothing is
                        // delivered.
                        synchronized(tracker.lock) {
                            if (tracker.listeners.add(listener)) {
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readSystemState()
                                    WorkLogger.get().debug(
                                        TrackerTags.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                    )
                                    tracker.startTracking()
                                }
                                listener.onConstraintChanged(tracker.currentState)
                            }
                        }
                        // Built after registration, so the close action refers to the same
                        // listener instance that was added.
                        val removeListener = CloseAction(2, second as ConstraintController, listener)
                        label = 1
                        // The body completes with Unit only after awaitClose returns; a failure
                        // delivered on resumption is rethrown at label 1.
                        if (ChannelAwait.awaitClose(channel, removeListener, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 16 waits for the DeferredJob held in `b` of the task in `second`, which must
            // not be null. It passes the result to `o` of the same task and then sets that task's
            // `a` to TaskStatus.FINISHED.
            16 -> {
                val task = second as androidx.recyclerview.widget.g0_2
                val holder: androidx.recyclerview.widget.g0_2
                val value: Any?
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val job: JobImpl = (task.b as DeferredJob?)!!
                        // Saved in `first` so the label-1 branch finds the task again after
                        // resumption.
                        first = task
                        label = 1
                        value = job.awaitResult(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        holder = task
                    }
                    1 -> {
                        holder = first as androidx.recyclerview.widget.g0_2
                        value = obj.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                holder.o(value)
                // Set only after `o` has received the value, so FINISHED never precedes the
                // hand-over.
                task.a = TaskStatus.FINISHED
                Unit
            }

            // Variant 17 flips shouldShowThisScreen on the photos screen and saves the new value
            // through deviceDataPreferences when that is not null. Only then does it set the
            // checkbox to match. With no preferences object, the flip stays in memory only.
            17 -> {
                val devicePhotosActivity = first as DevicePhotosActivity
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        devicePhotosActivity.shouldShowThisScreen = !devicePhotosActivity.shouldShowThisScreen
                        val model = devicePhotosActivity.deviceDataPreferences
                        if (model != null) {
                            val b2 = devicePhotosActivity.shouldShowThisScreen
                            label = 1
                            // Label 1 is set only when a save happens; without preferences, the
                            // body goes straight to the checkbox in the same call.
                            if (model.updateShowAgainThisScreen(b2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ((second as DeviceMediaBinding).checkBoxLayout.checkBox as CheckBox).isChecked =
                    devicePhotosActivity.shouldShowThisScreen
                Unit
            }

            // Variant 18 performs the same toggle, save and checkbox update for the videos screen.
            18 -> {
                val deviceVideosActivity = first as DeviceVideosActivity
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        deviceVideosActivity.shouldShowThisScreen = !deviceVideosActivity.shouldShowThisScreen
                        val model = deviceVideosActivity.deviceDataPreferences
                        if (model != null) {
                            val b2 = deviceVideosActivity.shouldShowThisScreen
                            label = 1
                            if (model.updateShowAgainThisScreen(b2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ((second as DeviceMediaBinding).checkBoxLayout.checkBox as CheckBox).isChecked =
                    deviceVideosActivity.shouldShowThisScreen
                Unit
            }

            // Variant 19 resets the view model's state to a new UiState, then collects its events
            // with a ScopedCallback bound to the view model and the Activity in `second`.
            19 -> {
                val viewModel = first as ScreenViewModel
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val uiStateFlow = viewModel.state
                        // compareAndSet loop: if another writer changes the state between the read
                        // and the swap, the swap fails and is retried, so the reset is not
                        // skipped.
                        do {
                            val current = uiStateFlow.value
                        } while (!uiStateFlow.compareAndSet(current, UiState()))
                        val events = viewModel.events
                        val callback = ScopedCallback(viewModel, second as Activity, null, 2)
                        label = 1
                        if (FlowUtils.collectLatest(events, callback, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 20 starts collecting the Wi-Fi view model's wifiState into a StateCollector
            // built from the binding in `second` and the activity in `first`. The body reports
            // suspension on every path, and a resumption at label 1 throws
            // NoWhenBranchMatchedException.
            20 -> {
                val wifiInfoActivity = first as WifiInfoActivity
                when (label) {
                    0 -> obj.getOrThrow()
                    1 -> {
                        obj.getOrThrow()
                        throw NoWhenBranchMatchedException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wifiState = (wifiInfoActivity.viewModelLazy.value as WifiViewModel).wifiState
                val collector = StateCollector(1, second as LayoutWifiInfoBinding, wifiInfoActivity)
                label = 1
                FlowUtils.collect(wifiState, collector, this)
                COROUTINE_SUSPENDED
            }

            // Variant 21 decides whether the sessions component listens for app background events.
            // It needs at least one registered subscriber with data collection enabled, then
            // refreshes the settings, and registers a BackgroundStateListener on the app only if
            // sessions are enabled.
            21 -> {
                val component = first as SessionsInitializer
                val sessionSettings = component.settings
                when (label) {
                    // Labels 0 and 1 share this branch: label 0 fetches the subscribers, label 1
                    // receives them on resumption, and both continue into the same check.
                    0, 1 -> {
                        val subscribers: Any?
                        if (label == 0) {
                            obj.getOrThrow()
                            label = 1
                            subscribers = SubscriberRegistry.INSTANCE.getRegisteredSubscribers(this)
                            if (subscribers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            subscribers = obj.getOrThrow()
                        }
                        // An empty map counts as no subscribers, so nothing is registered and the
                        // settings are not refreshed.
                        if (!(subscribers as Map<*, *>).values.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return Unit
                        }
                        label = 2
                        // Settings are refreshed only after the subscriber check passes, and the
                        // enabled check below runs after this call completes.
                        if (sessionSettings.updateSettings(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // A local override wins over the remote setting; enabled when neither is set
                val enabled = sessionSettings.localOverride.sessionEnabled()
                    ?: sessionSettings.remoteSettings.sessionEnabled()
                    ?: true
                // For example, a local override of false disables listening even if the remote
                // setting is true.
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = component.app
                    val listener = BackgroundStateListener(20)
                    app.ensureNotDeleted()
                    Preconditions.checkNotNull(listener)
                    app.backgroundListeners.add(listener)
                }
                Unit
            }

            // Variant 22 refreshes session data when the app is foregrounded, and success, at once
            // or on resumption at label 1, ends the body. An Exception from the update is logged.
            // Then, if the session data counts as a new session, a new session is generated,
            // stored, published in the background and announced to subscribers with the FALLBACK
            // source.
            22 -> {
                val sessionData = second as SessionData
                val manager = first as SessionManager
                run update@{
                    // Only Exception is caught, so an Error from the update still propagates.
                    // Label 2 is the resumption after notifying subscribers and simply returns.
                    val failure: Exception = when (label) {
                        0 -> {
                            obj.getOrThrow()
                            try {
                                val updater = manager.dataUpdater
                                val task = ForegroundTask(manager, null, 1)
                                label = 1
                                if (updater.update(task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                return@update
                            } catch (e4: Exception) {
                                e4
                            }
                        }
                        1 -> try {
                            obj.getOrThrow()
                            return@update
                        } catch (e4: Exception) {
                            e4
                        }
                        2 -> {
                            obj.getOrThrow()
                            return@update
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    if (manager.isNewSession(sessionData)) {
                        val details = manager.sessionGenerator.generateNewSession(sessionData.sessionDetails)
                        // currentSessionData is replaced before the publish task is launched and
                        // before subscribers are notified.
                        manager.currentSessionData = SessionData.copyWithDefaults(sessionData, details, null, null, 4)
                        val publisher = manager.publisher as SessionPublisher
                        // Publishing is launched in the publisher's background context and is not
                        // awaited; only the subscriber notification below is.
                        CoroutineUtils.launch(
                            CoroutineUtils.scopeOf(publisher.backgroundContext), null, null,
                            PublishTask(publisher, details, null), 3
                        )
                        val sessionId = details.sessionId
                        val source = UpdateSource.FALLBACK
                        label = 2
                        if (SessionManager.notifySubscribers(manager, sessionId, source, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }

            // Variant 23 gives the main view model's uiState, the fragment's view lifecycle and
            // Lifecycle.State.STARTED to androidx.lifecycle.w0_2.e. It collects the resulting flow
            // with a ScopedCallback built from the binding in `second` and the tools fragment.
            23 -> {
                val fragment = first as ToolsFragment
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val lifecycleFlow = androidx.lifecycle.w0_2.e(
                            (fragment.viewModelLazy.value as MainViewModel).uiState,
                            fragment.viewLifecycleOwner.lifecycle,
                            androidx.lifecycle.Lifecycle.State.STARTED
                        )
                        val callback = ScopedCallback(second as FragmentContentBinding, fragment, null, 4)
                        label = 1
                        if (FlowUtils.collectLatest(lifecycleFlow, callback, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 24 is the home-fragment counterpart of variant 23, using
            // Lifecycle.State.RESUMED and callback kind 5.
            24 -> {
                val fragment = first as HomeFragment
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val lifecycleFlow = androidx.lifecycle.w0_2.e(
                            (fragment.viewModelLazy.value as MainViewModel).uiState,
                            fragment.viewLifecycleOwner.lifecycle,
                            androidx.lifecycle.Lifecycle.State.RESUMED
                        )
                        val callback = ScopedCallback(second as FragmentContentBinding, fragment, null, 5)
                        label = 1
                        if (FlowUtils.collectLatest(lifecycleFlow, callback, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 25 reports connectivity into the channel given as the lambda argument. It
            // builds a network request and sends false at once when the active network lacks
            // transport 1, 0 or 3. It then registers a NetworkStateCallback and waits in
            // ChannelAwait.awaitClose with a CloseAction for the manager and that callback.
            25 -> {
                val cVar = first as ProducerScope<Any?>
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        // The connectivity service is looked up by name from the Context in
                        // `second`.
                        val connectivityManager = (second as Context).getSystemService("connectivity") as ConnectivityManager
                        val callback = NetworkStateCallback(cVar, 2)
                        val builder = NetworkRequest.Builder()
                            .addTransportType(1)
                            .addTransportType(0)
                            .addTransportType(3)
                        // Three transport types are always requested; more are added by API level:
                        // 8 from 31, 5 from 26 and 6 from 27.
                        val sdkInt = Build.VERSION.SDK_INT
                        if (sdkInt >= 31) {
                            builder.addTransportType(8)
                        }
                        if (sdkInt >= 26) {
                            builder.addTransportType(5)
                        }
                        if (sdkInt >= 27) {
                            builder.addTransportType(6)
                        }
                        // Reports a missing connection right away when no suitable network is active
                        run check@{
                            // No active network, no capabilities, another transport, or an
                            // exception while querying all lead to false being sent. A network
                            // with transport 1, 0 or 3 sends nothing here, leaving later reports
                            // to the callback.
                            try {
                                val activeNetwork = connectivityManager.activeNetwork
                                if (activeNetwork != null) {
                                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                                    if (networkCapabilities != null) {
                                        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
                                            return@check
                                        }
                                        if (networkCapabilities.hasTransport(3)) {
                                            return@check
                                        }
                                    }
                                }
                            } catch (e2: Exception) {
                            }
                            (cVar as ProducerScope<Any?>).trySend(false)
                        }
                        // The callback is registered only after the initial check has run.
                        connectivityManager.registerNetworkCallback(builder.build(), callback)
                        val unregister = CloseAction(10, connectivityManager, callback)
                        first = null
                        label = 1
                        if (ChannelAwait.awaitClose(cVar, unregister, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 26 runs a ScopedTask, built from the screen in `second` and the ScreenEvent
            // given as the lambda argument, on the dispatcher from MainDispatcherHolder, and
            // completes once that task returns.
            26 -> {
                val event = first as ScreenEvent
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val mainDispatcher = MainDispatcherHolder.dispatcher
                        val task = ScopedTask(second as EventScreen, event, null, 8)
                        first = null
                        label = 1
                        if (CoroutineUtils.withContext(mainDispatcher, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Variant 27 runs the loading sequence on the language screen. It hides the button and
            // passes the loading view to c_2.Q, then waits 1000 ms and may start loading the
            // onboarding native ad. After a further 1500 ms, it passes the button to c_2.Q and
            // hides the loading view.
            27 -> {
                val loadingLayoutBinding = first as LoadingLayoutBinding
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        loadingLayoutBinding.button.visibility = View.INVISIBLE
                        com.bumptech.glide.c_2.Q(loadingLayoutBinding.loading)
                        label = 1
                        if (CoroutineUtils.delay(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    // Resumption after the second delay applies the same final view changes as the
                    // end of the body, then returns.
                    2 -> {
                        obj.getOrThrow()
                        com.bumptech.glide.c_2.Q(loadingLayoutBinding.button)
                        loadingLayoutBinding.loading.visibility = View.INVISIBLE
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val activity = second as LanguageActivity
                // First and later opens read separate ad flags.
                val canShowNative = if (activity.getAppPreferences().isFirstOpen()) {
                    AdConfig.onboardingNativeFirst
                } else {
                    AdConfig.onboardingNativeSecond
                }
                // The ad is requested only when ads are enabled, the user is not premium and the
                // flag for this open is set. Any Exception from loading is swallowed, so the
                // sequence still reaches the second delay.
                if (AdConfig.adsEnabled && !AdConfig.isPremium && canShowNative) {
                    try {
                        val adLoader = activity.getAdLoader()
                        val hostActivity = activity.getHostActivity()
                        val useNativeMedia = AdConfig.useNativeMedia
                        // The loader's listener is set to null before load is called.
                        adLoader.setListener(null)
                        adLoader.load("ON_BOARDING_NATIVE_ID", hostActivity, useNativeMedia)
                    } catch (e2: Exception) {
                    }
                }

                label = 2
                if (CoroutineUtils.delay(1500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                com.bumptech.glide.c_2.Q(loadingLayoutBinding.button)
                loadingLayoutBinding.loading.visibility = View.INVISIBLE
                Unit
            }

            // Variant 28 turns a fetched settings JSONObject into SessionConfigs and stores them
            // in the settings cache. Each key under app_quality is optional and stays null when
            // absent. A JSONException stops reading at that key but keeps the values read before
            // it.
            28 -> {
                val sessionConfig = second as RemoteSettingsFetcher
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val config = first as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $config")
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeout: Int? = null
                        var cacheDuration: Int? = null

                        if (config.has("app_quality")) {
                            val appQualityConfig = config.get("app_quality") as JSONObject

                            try {
                                if (appQualityConfig.has("sessions_enabled")) {
                                    sessionsEnabled = appQualityConfig.get("sessions_enabled") as Boolean
                                }
                                if (appQualityConfig.has("sampling_rate")) {
                                    samplingRate = appQualityConfig.get("sampling_rate") as Double
                                }
                                if (appQualityConfig.has("session_timeout_seconds")) {
                                    sessionTimeout = appQualityConfig.get("session_timeout_seconds") as Int
                                }
                                if (appQualityConfig.has("cache_duration")) {
                                    cacheDuration = appQualityConfig.get("cache_duration") as Int
                                }
                            } catch (e: JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            }
                        }

                        // Only the cache duration falls back to a default, DEFAULT_CACHE_DURATION.
                        // For example, {"app_quality":{"sessions_enabled":true}} yields enabled
                        // true, a null sampling rate and timeout, the default cache duration and
                        // the current time.
                        val updateCacheDuration = cacheDuration ?: RemoteSettingsFetcher.DEFAULT_CACHE_DURATION
                        // The fetch time is stamped in seconds from timeProvider alongside the
                        // parsed values.
                        val cachedSessionConfigs = SessionConfigs(
                            sessionsEnabled,
                            samplingRate,
                            sessionTimeout,
                            updateCacheDuration,
                            sessionConfig.timeProvider.currentTime().seconds
                        )

                        label = 1
                        // The result of updateConfigs is not returned; the body ends with Unit.
                        if (sessionConfig.settingsCache.updateConfigs(cachedSessionConfigs, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                // The remaining variant runs the CleanupWorker's CleanupRunner with a
                // CleanupAction built from the worker and the Context in `second`, and completes
                // with Unit once runCleanup returns.
                when (label) {
                    0 -> {
                        obj.getOrThrow()
                        val worker = first as CleanupWorker
                        val runner: CleanupRunner = worker.cleanupRunner
                        val context = second as Context
                        val action = CleanupAction(worker, context)
                        label = 1
                        if (runner.runCleanup(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> obj.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
