/*
 * Another name for WorkManager's logger, which reads its tag prefixes.
 */
package worker

typealias Logger = androidx.work.Logger
