/*
 * Lets this package refer to dao.AppLockDao by the same simple name.
 */
package app.dao

typealias AppLockDao = dao.AppLockDao
