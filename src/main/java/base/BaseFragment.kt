/*
 * Gives app.provider.Result the name BaseFragment within this package.
 */
package base

typealias BaseFragment = app.provider.Result
