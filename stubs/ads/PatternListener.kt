// Stands in for the pattern-lock view library's listener (PatternLockView.OnPatternListener),
// which is not served: canSelect gets the finished pattern, onSelectionChanged each new cell.
package ads

import java.util.ArrayList

interface PatternListener {

    /** The finished pattern as cell ids 0..8 (row * 3 + column), in drawing order; true = correct. */
    fun canSelect(list: ArrayList<*>): Boolean

    fun onSelectionChanged(ps: ArrayList<*>) {}
}
