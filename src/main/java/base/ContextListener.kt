/*
 * Lets this package refer to app.tasks.ContextListener by its own name.
 */
package base

typealias ContextListener = app.tasks.ContextListener
