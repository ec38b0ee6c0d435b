package ads

/** The name Java callers use for [AdCallback]; it adds nothing to it. */
interface AdEventListener : AdCallback
