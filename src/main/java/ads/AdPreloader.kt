package ads

import android.content.Context
import app.feature.FeatureStore

/** The deep-scan screen's name for marking a feature used (feeds the feature reminders). */
object AdPreloader {
    fun preload(context: Context, featureKey: String) {
        FeatureStore.markFeatureUsed(context, featureKey)
    }
}
