package app.scan.ui

import ej.GlobalHolder
import org.koin.core.Koin

object Bundle2 {
    /** The started Koin container, or null before MyApplication starts it. */
    val koinApplication: Koin?
        get() = GlobalHolder.koin
}
