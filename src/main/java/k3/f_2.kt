package k3

/** The log tag of WorkManager's constraint-tracking worker. */
object f_2 {
    @JvmField
    val a: String = "WM-ConstraintTrkngWrkr"
}
