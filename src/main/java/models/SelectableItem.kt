package models

/** The language rows' name in the selection click path. */
typealias SelectableItem = languages.Language
