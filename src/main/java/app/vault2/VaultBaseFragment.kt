/*
 * The same fragment base as BaseFragment in app.vault2, named VaultBaseFragment here.
 */
package app.vault2

typealias VaultBaseFragment = app.ads.BaseFragment
