package wh

import kotlinx.coroutines.flow.SharingStarted

/** Sharing that starts at once and never stops (SharingStarted.Eagerly). */
class u0_2 : SharingStarted by SharingStarted.Eagerly
