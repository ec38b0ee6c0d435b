package measurement

import org.json.JSONObject

/** A view's geometry as JSON. */
object GeometryJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val json = JSONObject()
        json.put("x", x)
        json.put("y", y)
        json.put("width", width)
        json.put("height", height)
        return json
    }

    @JvmStatic
    fun createViewState(x: Int, y: Int, width: Int, height: Int): JSONObject = create(x, y, width, height)
}
