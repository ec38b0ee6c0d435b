package i3

/** The log tag of WorkManager's foreground-notification step. */
object m_2 {
    @JvmField
    val a: String = "WM-WorkForeground"
}
