package routes

/** The scan steps a scan screen moves between, under the name the threats step navigates with. */
typealias Screen = malware.scan.ResultType
