/*
 * Gives app.serialization.ServiceComponentImpl the name ServiceComponent inside the
 * antivirus.overlay package.
 */
package antivirus.overlay

typealias ServiceComponent = app.serialization.ServiceComponentImpl
