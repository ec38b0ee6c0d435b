package scan

/** Told when a scan action is taken. */
interface ScanActionListener {
    fun onAction()
}
