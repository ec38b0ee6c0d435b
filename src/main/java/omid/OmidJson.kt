package omid

import devicecategory.DeviceCategories
import org.json.JSONObject

/** The viewability SDK's JSON for a view's state. */
object OmidJsonUtil {
    @JvmStatic
    fun createViewState(x: Int, y: Int, width: Int, height: Int): JSONObject = JSONObject()
        .put("x", x)
        .put("y", y)
        .put("width", width)
        .put("height", height)
}

/** Device category ordinal to switch case: a television is case 1, anything else case 0. */
object DeviceCategorySwitchMap {
    @JvmField
    val mapping = IntArray(DeviceCategories.entries.size).also {
        it[DeviceCategories.TELEVISION.ordinal] = 1
    }
}
