package app.provider

/** A screen fragment as a lock screen hands it back to its activity to show next. */
abstract class Result : InjectedFragment()
