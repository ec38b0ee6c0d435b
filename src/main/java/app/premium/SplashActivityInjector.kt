package app.premium

/** Marks the component that injects SplashActivity. */
interface SplashActivityInjector
