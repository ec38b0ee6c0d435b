package wh

import kotlinx.coroutines.flow.SharingStarted

/** The sharing starts the code names: [a] starts at once, [b] on the first subscriber. */
object p0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}
