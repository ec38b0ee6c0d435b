/*
 * Gives lockscreen.PatternLockFragment a shorter name inside app.lock.
 */
package app.lock

typealias PatternFragment = lockscreen.PatternLockFragment
