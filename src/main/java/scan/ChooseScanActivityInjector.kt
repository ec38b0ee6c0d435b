package scan

/** Marks the component that injects ChooseScanActivity. */
interface ChooseScanActivityInjector
