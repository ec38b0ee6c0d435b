package exitscreen

/** One page of the exit sheet's feature carousel; [featureId] 1..4 picks the screen it opens. */
data class FeatureItem(
    val featureId: Int,
    val iconRes: Int,
    val title: String,
    val description: String,
)
