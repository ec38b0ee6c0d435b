// Stand-in for the Vungle (Liftoff) ad SDK (com.vungle.ads), which Maven Central does not serve.
// It never starts: init reports an error at once on the main thread, and a load reports no fill.
package com.vungle.ads;

public class AdConfig {
}
