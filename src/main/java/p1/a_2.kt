package p1

import androidx.lifecycle.viewmodel.CreationExtras

/** The empty creation extras a ViewModel owner without a default factory gets. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
