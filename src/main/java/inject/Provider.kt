/*
 * javax.inject.Provider under this package's name; the alias adds nothing.
 */
package inject

typealias Provider<T> = javax.inject.Provider<T>
