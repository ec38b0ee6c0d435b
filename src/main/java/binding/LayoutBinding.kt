package binding

/** The two-view layout binding (root, primary and secondary view) under the name the hubs cast to. */
typealias LayoutBinding = app.fragment.effects.ActivityBinding
