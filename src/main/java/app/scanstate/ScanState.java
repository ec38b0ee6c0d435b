/*
 * Two states of a scan, declared in the order Scanning then Complete.
 */
package app.scanstate;

public enum ScanState {
    Scanning,
    Complete,
 }
