/*
 * Serializable process record whose natural order puts higher importance first: 300 sorts before
 * 100, since 100 − 300 is negative.
 */
package app.process

import java.io.Serializable

class ProcessEntry : Comparable<ProcessEntry>, Serializable {
    var name: String? = null
    var importance: Int = 0
    var processName: String? = null

    override fun compareTo(other: ProcessEntry): Int {
        if (this === other) return 0
        return other.importance - importance
    }
}
