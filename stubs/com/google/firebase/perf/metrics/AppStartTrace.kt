// Stands in for Firebase Performance's AppStartTrace (not served): the transport its app-start
// trace is logged through.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.transport.TransportManager

class AppStartTrace(@JvmField val b: TransportManager)
