/*
 * Lets callers in package ud import dao.AppLockDao under this name.
 */
package ud

typealias AppLockDao = dao.AppLockDao
