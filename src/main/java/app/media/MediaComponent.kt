package app.media

/** Marks the component that injects MediaLoaderActivity. */
interface MediaComponent
