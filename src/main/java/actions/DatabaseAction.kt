/*
 * Another name for app.listener.MultiTaskFunction, for callers in this package.
 */
package actions

typealias DatabaseAction = app.listener.MultiTaskFunction
