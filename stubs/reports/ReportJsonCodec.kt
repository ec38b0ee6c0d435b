// Stands in for the Firebase Crashlytics report queue (not served): the transport its reports are
// flushed through.
package reports

import transport.TransportHandle

class ReportJsonCodec(@JvmField val holder: TransportHandle)
