package th

/** The name the code gives CoroutineScope. */
typealias x_2 = kotlinx.coroutines.CoroutineScope
