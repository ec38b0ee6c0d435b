package shape

import ui.BaseUiModel

// The corner/edge model a ShapeBuilder builds (Material's shape-appearance model pattern): four
// corners, four corner sizes and four edges.

/** A corner's size. */
interface SizeValue

/** A fixed corner size in pixels. */
class CornerSize(val size: Float) : SizeValue

/** How a corner is drawn; the plain one is square. */
class CornerTreatment : BaseUiModel()

/** How an edge is drawn; the plain one is straight. */
class EdgeTreatment

class ShapeModel(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var topLeftCorner: BaseUiModel? = null
    @JvmField var topRightCorner: BaseUiModel? = null
    @JvmField var bottomRightCorner: BaseUiModel? = null
    @JvmField var bottomLeftCorner: BaseUiModel? = null
    @JvmField var topLeftSize: SizeValue? = null
    @JvmField var topRightSize: SizeValue? = null
    @JvmField var bottomRightSize: SizeValue? = null
    @JvmField var bottomLeftSize: SizeValue? = null
    @JvmField var topEdge: EdgeTreatment? = null
    @JvmField var rightEdge: EdgeTreatment? = null
    @JvmField var bottomEdge: EdgeTreatment? = null
    @JvmField var leftEdge: EdgeTreatment? = null
}
