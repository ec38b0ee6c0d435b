/*
 * Gives scan package events and malware.scan.ResultType names this package uses.
 */
package scanstate

typealias StartScanEvent = scan.ScanStarted
typealias ResetScanEvent = scan.ScanReset
typealias ThreatsRemainingEvent = scan.ThreatsRemaining
typealias NoThreatsEvent = scan.NoThreatsRemaining
typealias ScanPhase = malware.scan.ResultType
