package trackers

/** Log tag of the constraint trackers. */
object TrackerTags {
    const val TAG = "ConstraintTracker"
}
