package app.function

/** A one-argument function with untyped input and result (the observers' callback shape). */
interface l_2 : (Any?) -> Any?
