// Stands in for the remote-config fetch callback that the fetch path (c_2.z) reports to.
package remoteconfig

interface ConfigCallback {
    fun onUnavailable()
}
