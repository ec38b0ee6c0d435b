// Stands in for the cloud scan SDK's server region (not served); nothing here calls a server.
package app.region

enum class ServerRegion { INTL, CHN, BAIDU }
