package media

/** Loads media through [loader], the function it was built with. */
class MediaLoader(@JvmField val loader: (Any?) -> Any?)
