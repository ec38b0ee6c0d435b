package app.base

/** Marks the component that injects HomeFragment. */
interface HomeFragmentInjector
