package th

/** The name the code gives CoroutineDispatcher. */
typealias u_2 = kotlinx.coroutines.CoroutineDispatcher
