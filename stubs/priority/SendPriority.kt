// Stands in for Google datatransport's Priority (not served).
package priority

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }
