package common

/** A usage text with the time it describes (milliseconds). */
typealias MatchResultPair = Pair<String, Long>
