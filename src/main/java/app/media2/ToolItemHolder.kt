package app.media2

import app.cleaner.model.FeaturesModel

/** The Tools tab's rows (section titles and tools), shared by its two lists. */
object ToolItemHolder {
    @JvmField
    val items: MutableList<FeaturesModel> = ArrayList()
}
