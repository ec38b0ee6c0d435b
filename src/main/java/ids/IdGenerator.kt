package ids

/** Requests a new random id. */
class IdGenerator
