package omid

import org.json.JSONObject

/** The OMID device check's name for measurement.GeometryJson. */
object OmidJsonUtil {
    @JvmStatic
    fun createViewState(x: Int, y: Int, width: Int, height: Int): JSONObject =
        measurement.GeometryJson.create(x, y, width, height)
}

/** The OMID device check's name for measurement.CategorySwitch. */
typealias DeviceCategorySwitchMap = measurement.CategorySwitch
