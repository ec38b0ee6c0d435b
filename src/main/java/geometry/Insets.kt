/*
 * An immutable four-edge value with field-by-field equality, made from the platform's Insets.
 */
package geometry

/** Four edge sizes, in pixels. */
class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {

    override fun equals(other: Any?): Boolean =
        other is Insets && left == other.left && top == other.top && right == other.right && bottom == other.bottom

    /**
     * Uses a 31-multiplier hash: Insets(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int = ((left * 31 + top) * 31 + right) * 31 + bottom

    override fun toString(): String = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun of(insets: android.graphics.Insets): Insets = Insets(insets.left, insets.top, insets.right, insets.bottom)
    }
}
