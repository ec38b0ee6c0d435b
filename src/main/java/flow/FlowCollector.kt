package flow

/** kotlinx.coroutines' flow collector under the name this package's callers import. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
