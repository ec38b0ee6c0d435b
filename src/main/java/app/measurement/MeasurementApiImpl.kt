/*
 * Adapts a MeasurementManager to MeasurementApi by returning ListenableFutures. Each overridden
 * call launches a coroutine on the background dispatcher through CoroutineLauncher.startAsync. It
 * passes a suspend-lambda object that captures this instance plus the call's arguments, then wraps
 * the launch result with CollectionUtils.toListenableFuture for future-based callers. The work
 * itself lives in those lambda objects, so this class only chooses which lambda runs and what it
 * receives.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.coroutines.ActivityDelaySuspendLambda
import app.coroutines.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.media.vault.ScanCoroutine
import app.model.CollectionUtils
import app.ui.ScopedAction
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

class MeasurementApiImpl(val manager: MeasurementManager) :
    MeasurementApi() {

    /**
     * Only this instance is captured, so whatever status the future yields is produced inside
     * ActivityDelaySuspendLambda. The caller is never blocked, because the launch goes to the
     * background dispatcher.
     */
    override fun getMeasurementStatus(): ListenableFuture<Any> {
        return CollectionUtils.toListenableFuture(
            CoroutineLauncher.startAsync(CoroutineLauncher.scopeOf(CoroutineDispatchers.background),
                null,
                ActivityDelaySuspendLambda(
                    this@MeasurementApiImpl, null, 16
                )
            )
        )
    }

    fun deleteRegistrations(
        deletionRequest: DeletionRequest
    ): ListenableFuture<Any> {
        throw NullPointerException()
    }

    /**
     * The source URI and the input event are captured with this instance in ScanCoroutine, and the
     * returned future wraps that coroutine's launch result.
     */
    override fun registerAttributionClick(
        attributionSource: Uri,
        event: InputEvent
    ): ListenableFuture<Any> {
        return CollectionUtils.toListenableFuture(
            CoroutineLauncher.startAsync(CoroutineLauncher.scopeOf(CoroutineDispatchers.background),
                null,
                ScanCoroutine(
                    this@MeasurementApiImpl, attributionSource, event, null, 20
                )
            )
        )
    }

    fun registerSourceRequest(
        request: SourceRegistrationRequest
    ): ListenableFuture<Any> {
        throw NullPointerException()
    }

    /**
     * Follows the same launch pattern as the other overrides, with ScopedAction carrying the
     * trigger URI.
     */
    override fun registerTrigger(trigger: Uri): ListenableFuture<Any> {
        return CollectionUtils.toListenableFuture(
            CoroutineLauncher.startAsync(CoroutineLauncher.scopeOf(CoroutineDispatchers.background),
                null,
                ScopedAction(
                    this@MeasurementApiImpl, trigger, null, 8
                )
            )
        )
    }

    fun registerTriggerRequest(
        request: WebTriggerRegistrationRequest
    ): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerWebSourceRequest(
        request: WebSourceRegistrationRequest
    ): ListenableFuture<Any> {
        throw NullPointerException()
    }

}
