/*
 * Lets this package use managers.ComponentManager under the name ComponentManager.
 */
package pg

typealias ComponentManager = managers.ComponentManager
