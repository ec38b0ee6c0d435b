package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture

/** androidx.privacysandbox's Measurement API types under the names the copied adapter uses. */
typealias DeletionRequest = androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

typealias SourceRegistrationRequest = androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest

typealias WebSourceRegistrationRequest = androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest

/** The Measurement API for Java callers: every call answers with a future. */
abstract class MeasurementApi {
    abstract fun getMeasurementStatus(): ListenableFuture<Any>

    abstract fun registerAttributionClick(attributionSource: Uri, event: InputEvent): ListenableFuture<Any>

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Any>
}
