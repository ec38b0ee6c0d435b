package graphics

/** One command of SVG path data: its letter and numbers (vector PathParser pattern). */
class PathNode(@JvmField var type: Char, @JvmField var params: FloatArray) {
    /** A deep copy of [other]. */
    constructor(other: PathNode) : this(other.type, other.params.copyOf())
}
