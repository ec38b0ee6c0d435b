/*
 * Makes app.ads.BaseFragment usable in app.vault2 under the name BaseFragment.
 */
package app.vault2

typealias BaseFragment = app.ads.BaseFragment
