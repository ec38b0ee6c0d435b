/*
 * Both names alias app.provider.ActivityComponent, so either import resolves to one type.
 */
package app.serialization

typealias ActivityComponent = app.provider.ActivityComponent
typealias ActivityComponentImpl = app.provider.ActivityComponent
