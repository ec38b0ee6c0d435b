/*
 * Lets this package use the ads package's fragment base by its own name.
 */
package app.notifications

typealias BaseFragment = app.ads.BaseFragment
