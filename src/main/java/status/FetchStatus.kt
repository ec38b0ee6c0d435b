package status

/** Whether the battery details are still being read or are done. */
enum class FetchStatus { Fetching, Done }
