/*
 * Holds one AlertDao and exposes it under two property names.
 */
package app.data

class DaoHolder(daoObj: AlertDao) {
    val dao: AlertDao = daoObj
    val notificationDao: AlertDao get() = dao
}
