package app.base

/** The name HomeFragment gives [HomeCardClickListener]. */
typealias HomeClickListener = HomeCardClickListener
