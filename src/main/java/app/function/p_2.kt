package app.function

/** The name the copied coroutine blocks give their (scope, continuation) function type. */
typealias p_2 = Function2
