package e1

/** The writable preferences an edit step changes, under the name the copied code casts them to. */
typealias b_2 = app.prefs.MutablePrefs
