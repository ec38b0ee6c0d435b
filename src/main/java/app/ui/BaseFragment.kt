/*
 * Lets code in app.ui refer to app.ads.BaseFragment under this name.
 */
package app.ui

typealias BaseFragment = app.ads.BaseFragment
