/*
 * Lets callers in package ud import dao.AlertDao under this name.
 */
package ud

typealias AlertDao = dao.AlertDao
