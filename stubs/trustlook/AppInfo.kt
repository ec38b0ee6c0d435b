// Stands in for the cloud scan SDK's per-app result (trustlook AppInfo), which is not served: the
// scanned item, its digests and, when a digest is on the signature list, the threat's name.
package trustlook

class AppInfo(val packageName: String, val apkPath: String) {
    var md5: String? = null
    var sha256: String? = null
    var virusName: String? = null

    val isThreat get() = virusName != null
}
