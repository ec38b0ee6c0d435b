package filescan

/** Marks the component that injects FilesScanActivity. */
interface FilesScanActivityInjector
