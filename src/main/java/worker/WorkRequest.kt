/*
 * Another name for WorkManager's work request, which holds the spec and tags.
 */
package worker

typealias WorkRequest = androidx.work.WorkRequest
