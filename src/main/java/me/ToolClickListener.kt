package me

import app.cleaner.model.FeaturesModel

/** Receives a click on a Tools row; ToolsAdapter keeps one per list. */
interface ToolClickListener {
    fun onToolClicked(tool: FeaturesModel)
}
