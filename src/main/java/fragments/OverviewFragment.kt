package fragments

/** The home dashboard (pager page 0), whose state ScopedAction kind 6 renders. */
typealias OverviewFragment = app.base.HomeFragment
