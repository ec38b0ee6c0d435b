package features

import app.cleaner.model.FeaturesModel

/** Told which feature card of the media features list was picked. */
fun interface FeatureListener {
    fun onFeatureSelected(model: FeaturesModel)
}
