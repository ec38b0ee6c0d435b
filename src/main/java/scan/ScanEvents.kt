package scan

import app.event.UiEvent
import malware.scan.ScanType

/** What a scan screen reports to its view model as the scan goes (also named in scanstate and state). */
class ScanStarted(val scanType: ScanType) : UiEvent

object ScanReset : UiEvent

object ThreatsRemaining : UiEvent

object NoThreatsRemaining : UiEvent
