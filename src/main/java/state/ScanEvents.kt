/*
 * Gives types from the scan and malware.scan packages names in the state package.
 */
package state

typealias StartScan = scan.ScanStarted
typealias ResetScan = scan.ScanReset
typealias ShowThreats = scan.ThreatsRemaining
typealias ShowNoThreats = scan.NoThreatsRemaining
typealias ScanStep = malware.scan.ResultType
typealias ScanUiState = malware.scan.AntiVirusScanState
