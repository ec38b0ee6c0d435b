package lambda

/** Another name of [lambdas.SuspendLambda]. */
typealias SuspendLambda = lambdas.SuspendLambda
