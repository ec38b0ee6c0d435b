package app.events

/** The selection listener under the name the Java listeners implement (Java sees no type aliases). */
interface RefreshCallback : app.misc.SelectionListener
