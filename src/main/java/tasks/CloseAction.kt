package tasks

/** The close action lambdas.CloseAction, under the name ActionCallback imports. */
typealias CloseAction = lambdas.CloseAction
