/*
 * Wraps a Topics manager chosen by the device's AdServices extension level and lets callers fetch
 * topics as a ListenableFuture. create reads the extension version and builds a
 * TopicsManagerService from the system TopicsManager on API 33 and later, or a loaded
 * implementation on API 31 and 32. It returns null when no level fits or when loading fails.
 * fetchTopics runs a ScopedAction with this instance and the request on the main dispatcher, then
 * passes the resulting Deferred to CollectionUtils for conversion.
 */
package ads.topics

import adservices.SdkExtensionsHelper
import adservices.ServiceVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import loader.ServiceLoader
import app.ui.ScopedAction
import topicsapi.TopicsManagerService
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import utils.CollectionUtils

class TopicsServiceFactory(@JvmField val service: androidx.privacysandbox.ads.adservices.topics.TopicsManager) {

    /**
     * Each call makes a fresh CoroutineScope on Dispatchers.Main, and that scope is not tied to
     * any lifecycle.
     */
    fun fetchTopics(request: GetTopicsRequest): ListenableFuture<*> =
        CollectionUtils.toListenableFuture(
            CoroutineScope(Dispatchers.Main).async(block = ScopedAction(this, request, null, 10))
        )

    companion object {

        // Picks the implementation that matches the AdServices extension version of the device.
        @JvmStatic
        fun create(context: Context): TopicsServiceFactory? {
            val topicsService: androidx.privacysandbox.ads.adservices.topics.TopicsManager?

            val sdkExtensionVersion =
                if (Build.VERSION.SDK_INT >= 33) {
                    ServiceVersion.extensionVersion()
                } else {
                    0
                }

            // Checks run from the highest level down, so the newest matching branch wins: level 12
            // gets second argument 2, level 7 gets 4, and exactly 4 gets 3. Each later condition
            // reads the version again instead of reusing sdkExtensionVersion.
            if (sdkExtensionVersion >= 11) {
                val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                topicsService = TopicsManagerService(topicsManager, 2)
            } else if ((if (Build.VERSION.SDK_INT >= 33) ServiceVersion.extensionVersion() else 0) >= 5) {
                val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                topicsService = TopicsManagerService(topicsManager, 4)
            } else if ((if (Build.VERSION.SDK_INT >= 33) ServiceVersion.extensionVersion() else 0) == 4) {
                val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                topicsService = TopicsManagerService(topicsManager, 3)
            } else {
                // Only API 31 and 32 read SdkExtensionsHelper. On API 33 and later with extension
                // 1 to 3 this is 0, so the result is null. For example, API 31 at level 9 skips
                // the first three branches and reaches ServiceLoader(context, 2).
                val sdkVersion = if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                    SdkExtensionsHelper.extensionVersion()
                } else {
                    0
                }
                if (sdkVersion >= 11) {
                    val clazz = ServiceLoader(context, 1)
                    // The loader is called with the context and its result is cast to a nullable
                    // TopicsManager. A NoClassDefFoundError is logged with the level and leaves
                    // the service null.
                    topicsService = try {
                        clazz(context) as androidx.privacysandbox.ads.adservices.topics.TopicsManager?
                    } catch (e: NoClassDefFoundError) {
                        Log.d(
                            "TopicsManager",
                            "Unable to find adservices code," +
                                    " check manifest for uses-library tag, versionS=" +
                                    (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) SdkExtensionsHelper.extensionVersion() else 0)
                        )
                        null
                    }
                } else if (
                    (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                        SdkExtensionsHelper.extensionVersion()
                    } else {
                        0
                    }) >= 9
                ) {
                    val clazz = ServiceLoader(context, 2)
                    topicsService = try {
                        clazz(context) as androidx.privacysandbox.ads.adservices.topics.TopicsManager?
                    } catch (e: NoClassDefFoundError) {
                        Log.d(
                            "TopicsManager",
                            "Unable to find adservices code," +
                                    " check manifest for uses-library tag, versionS=" +
                                    (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) SdkExtensionsHelper.extensionVersion() else 0)
                        )
                        null
                    }
                } else {
                    topicsService = null
                }
            }

            // A null service gives a null factory, so callers must check the result before calling
            // fetchTopics.
            return topicsService?.let(::TopicsServiceFactory)
        }
    }
}
