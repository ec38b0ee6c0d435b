/*
 * app.tasks.ContextListener under another name; both names denote one type.
 */
package injection

typealias InjectOnContextAvailable = app.tasks.ContextListener
