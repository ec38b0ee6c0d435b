package e3

/** The constraint controller and its listener (package controllers), as the copied removal step names them. */
typealias b_2 = controllers.ConstraintController
typealias a_2 = controllers.ControllerListener
