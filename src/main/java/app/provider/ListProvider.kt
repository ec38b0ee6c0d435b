package app.provider

/** Settings' name for the language list. */
typealias ListProvider = languages.LanguageListProvider
