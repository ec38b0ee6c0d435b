/*
 * Lets code in app.ui2 name app.ads.BaseFragment simply as BaseFragment.
 */
package app.ui2

/**
 * Any change to app.ads.BaseFragment applies directly to code using this name.
 */
typealias BaseFragment = app.ads.BaseFragment
