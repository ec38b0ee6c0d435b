package screens

/** Marks the component that injects LanguageActivity. */
interface LanguageActivityInjector
