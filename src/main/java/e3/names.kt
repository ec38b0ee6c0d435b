package e3

typealias a_2 = controllers.ControllerListener
