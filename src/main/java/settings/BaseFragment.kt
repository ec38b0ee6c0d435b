/*
 * Lets settings code name app.ads.BaseFragment simply BaseFragment.
 */
package settings

typealias BaseFragment = app.ads.BaseFragment
