package s9

/** A Firebase Sessions subscriber, as session.Dependency holds it. */
interface i
