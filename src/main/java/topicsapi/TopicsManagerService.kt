/*
 * Bridges the androidx Topics types to the platform TopicsManager. getTopics converts the request,
 * suspends until the platform's callback answers, and converts the reply back. The version field
 * decides which optional request and response fields are carried across.
 */
package topicsapi

import android.adservices.topics.GetTopicsRequest as PlatformRequest
import android.adservices.topics.GetTopicsResponse as PlatformResponse
import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.EncryptedTopic
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

/**
 * The Topics API over the platform TopicsManager of AdServices extension level [version]:
 * 3 (extension 4) sends the SDK name only, 4 (extension 5) also asks to record the observation,
 * and 2 (extension 11) also returns the encrypted topics.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerService(
    private val topicsManager: android.adservices.topics.TopicsManager,
    private val version: Int
) : TopicsManagerImplCommon(topicsManager) {

    override suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse {
        val platformRequest = convertRequest(request)
        // The outcome receiver resumes the coroutine with the platform's response or its error.
        // Passing Runnable::run runs that callback on whichever thread the platform delivers it.
        val response = suspendCancellableCoroutine<PlatformResponse> { continuation ->
            topicsManager.getTopics(platformRequest, Runnable::run, continuation.asOutcomeReceiver())
        }
        return convertResponse(response)
    }

    private fun convertRequest(request: GetTopicsRequest): PlatformRequest {
        val builder = PlatformRequest.Builder().setAdsSdkName(request.adsSdkName)
        // For version 3 the builder keeps its default observation setting, while versions 4 and 2
        // pass the caller's choice.
        if (version != 3) {
            builder.setShouldRecordObservation(request.shouldRecordObservation)
        }
        return builder.build()
    }

    private fun convertResponse(response: PlatformResponse): GetTopicsResponse {
        // Copies each platform topic field by field into the androidx Topic.
        val topics = response.topics.map { Topic(it.taxonomyVersion, it.modelVersion, it.topicId) }
        // Only version 2 reads encryptedTopics; every other version returns the plain topics
        // alone.
        if (version != 2) {
            return GetTopicsResponse(topics)
        }
        val encrypted = response.encryptedTopics.map {
            EncryptedTopic(it.encryptedTopic, it.keyIdentifier, it.encapsulatedKey)
        }
        return GetTopicsResponse(topics, encrypted)
    }
}
