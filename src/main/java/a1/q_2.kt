package a1

/** A suspend callback as the copied blocks call it: invoke(value, continuation). */
typealias q_2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
