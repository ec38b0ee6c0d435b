package app.feature

/** A coroutine-context element that installs thread-local state while its coroutine runs. */
typealias FeatureViewHolder = kotlinx.coroutines.ThreadContextElement<*>
