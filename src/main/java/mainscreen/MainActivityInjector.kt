package mainscreen

/** Marks the component that injects MainActivity. */
interface MainActivityInjector
