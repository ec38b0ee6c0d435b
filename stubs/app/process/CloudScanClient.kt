// The cloud scan SDK's client under the second name the code imports (see cloudscan.CloudScanClient).
package app.process

typealias CloudScanClient = cloudscan.CloudScanClient
