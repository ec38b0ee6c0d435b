package app.ads2

/** Marks the component that injects NativeAdFragment. */
interface NativeAdFragmentInjector
