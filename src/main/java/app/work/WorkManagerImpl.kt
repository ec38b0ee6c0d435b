/*
 * Lets app.work code name WorkManager's concrete implementation class without its package.
 */
package app.work

typealias WorkManagerImpl = androidx.work.impl.WorkManagerImpl
