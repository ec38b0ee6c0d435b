/*
 * Lets database-package code name the hidden-files DAO without importing dao.
 */
package database

typealias AppDatabase2 = dao.AppDatabase2
