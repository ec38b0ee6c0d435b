package b2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns [s0_2]'s table versions into what a table flow emits: first all [tableNames], then the
 * names of the watched [tableIds] whose version went up. [last] keeps the versions seen last
 * (empty before the first).
 */
class l0_2(
    private val last: kotlin.jvm.internal.s_2,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val tableIds: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        val previous = last.a as IntArray?
        last.a = value
        if (previous == null) {
            collector.emit(tableNames.toSet())
            return
        }
        val changed = LinkedHashSet<String>()
        tableIds.forEachIndexed { index, id -> if (previous[id] != value[id]) changed.add(tableNames[index]) }
        if (changed.isNotEmpty()) collector.emit(changed)
    }
}
