/*
 * A feature-list entry. With only a name given, it defaults to a Heading of dataType 2.
 */
package app.cleaner.model

data class FeaturesModel(
    val featureId: Int = 0,
    val featureIcon: Int = 0,
    val featureName: String ,
    val feature: ToolType = ToolType.Heading,
    val featureDesc: String = "",
    val featureBtnTxt: String = "",
    val dataType: Int = 2
    )
