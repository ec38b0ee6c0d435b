/*
 * Collects the four corner treatments, four corner sizes and four edge treatments of a shape and
 * copies them into a new ShapeModel. The no-argument constructor gives every slot a fresh default:
 * a CornerTreatment, a CornerSize of 0.0f, or an EdgeTreatment. Callers may replace any public
 * field before calling build.
 */
package app.scan.ui;

import shape.CornerSize;
import shape.CornerTreatment;
import shape.EdgeTreatment;
import shape.ShapeModel;
import shape.SizeValue;
import ui.BaseUiModel;

public final class ShapeBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeBuilder() {
        this.topLeftCorner = new CornerTreatment();
        this.topRightCorner = new CornerTreatment();
        this.bottomRightCorner = new CornerTreatment();
        this.bottomLeftCorner = new CornerTreatment();
        this.topLeftCornerSize = new CornerSize(0.0f);
        this.topRightCornerSize = new CornerSize(0.0f);
        this.bottomRightCornerSize = new CornerSize(0.0f);
        this.bottomLeftCornerSize = new CornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    /**
     * Creates a new ShapeModel(0) on each call and casts each field to its slot type: corners to
     * BaseUiModel, sizes to SizeValue and edges to EdgeTreatment. A field holding another type
     * fails with ClassCastException here rather than when it is assigned. Null fields pass the
     * cast, so after ShapeBuilder(int) the model receives null parts. The references are assigned
     * directly, so the builder and every model it builds share the same part objects.
     */
    public ShapeModel build() {
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = (BaseUiModel) this.topLeftCorner;
        shapeModel.topRightCorner = (BaseUiModel) this.topRightCorner;
        shapeModel.bottomRightCorner = (BaseUiModel) this.bottomRightCorner;
        shapeModel.bottomLeftCorner = (BaseUiModel) this.bottomLeftCorner;
        shapeModel.topLeftSize = (SizeValue) this.topLeftCornerSize;
        shapeModel.topRightSize = (SizeValue) this.topRightCornerSize;
        shapeModel.bottomRightSize = (SizeValue) this.bottomRightCornerSize;
        shapeModel.bottomLeftSize = (SizeValue) this.bottomLeftCornerSize;
        shapeModel.topEdge = (EdgeTreatment) this.topEdge;
        shapeModel.rightEdge = (EdgeTreatment) this.rightEdge;
        shapeModel.bottomEdge = (EdgeTreatment) this.bottomEdge;
        shapeModel.leftEdge = (EdgeTreatment) this.leftEdge;
        return shapeModel;
    }

    /** Leaves every field unset. */
    public ShapeBuilder(int i) {}
}
