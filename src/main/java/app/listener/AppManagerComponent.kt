package app.listener

/** Marks the component that injects AppManagerActivity. */
interface AppManagerComponent
