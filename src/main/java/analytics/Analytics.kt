package analytics

import android.content.Context
import app.feature.FeatureStore

/** Records a feature as used, in the store the feature reminders read (FeatureStore). */
object Analytics {

    fun logEvent(context: Context, featureKey: String) = FeatureStore.markFeatureUsed(context, featureKey)
}
