/*
 * Gives dao.AlertDao a second name inside app.data, for callers there.
 */
package app.data

typealias AlertDao = dao.AlertDao
